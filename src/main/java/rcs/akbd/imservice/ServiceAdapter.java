/*
 * Exposes the input method service to components that see only the IService interface, turning
 * their calls into actions on the service. Text goes in through commit, backspace and key-event
 * calls. Composing text is pushed to the editor and the keypad mode is derived again. Suggestions
 * go to whichever candidate surface the current show type uses. Tool ids either switch the tool
 * controller, toggle the tool panel for id 2, or open a settings screen. Each call reads shared
 * service state at call time, so results follow the keypad mode and the tool shown at that moment.
 */
package rcs.akbd.imservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableString;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import java.util.HashMap;
import java.util.Map;

import rcs.akbd.imservice.keyboard.KeypadLayout;
import rcs.akbd.inf.IService;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.set.activity.EffectActivity;
import rcs.akbd.set.activity.SangdanbarActivity;
import rcs.akbd.set.activity.SettingActivity;
import rcs.akbd.set.activity.SymbolEditorLinkActivity;
import rcs.akbd.theme.activity.PakageActivity;
import rcs.akbd.util.Op;

class ServiceAdapter implements IService {

    final AService service;

    ServiceAdapter(AService service) {
        super();

        this.service = service;
    }

    @Override
    public Context getContext() {
        return service;
    }

    @Override
    public InputConnection getInputConnection() {
        return service.getCurrentInputConnection();
    }

    @Override
    public void handleBackspace() {
        service.backspace();
    }

    @Override
    public void handleEnter() {
        // Enter is sent as a committed newline character, not as a key event.
        service.commitChar('\n');
    }

    @Override
    public void handleText(String text) {
        service.commitText(text);
    }

    @Override
    public void hideTool(int tool) {
        // Tool 2 is toggled on the service itself. Every other id goes to toolController.
        if (tool == 2) {
            service.toggleToolPanel();
        } else {
            service.toolController.hideTool(tool);
        }
    }

    @Override
    public boolean isToolShown(int tool) {
        boolean isShown = false;

        // Tool 2 counts as shown only while keypadManager mode is 1 and toolController is
        // inactive.
        if (tool == 2) {
            if (service.keypadManager.getMode() == 1
                    && !service.toolController.isAnyToolShown()) {
                isShown = true;
            }
        } else {
            isShown = service.toolController.isToolShown(tool);
        }

        return isShown;
    }

    @Override
    public void sendKeyEvents(int keyCode) {
        service.sendDownUpKeyEvents(keyCode);
    }

    @Override
    public void setToolData(int tool, Map data) {
        service.toolController.setToolData(tool, data);
    }

    @Override
    public void updateAlts(String key, String[] alts) {
        // Either keypad or keypadView may be null. In that case the update is skipped entirely.
        if (service.keypadManager.getCurrentKeypad() != null && service.keypadView != null) {
            // updateDivItems gets the fixed code -76 together with key and alts, and the redraw of
            // the whole keypad is posted rather than done inline.
            service.keypadManager.getCurrentKeypad().updateDivItems(key, -76, alts);
            service.keypadView.postInvalidateAll();
        }
    }

    @Override
    public void updateCompose(String s) {
        InputConnection conn = service.getCurrentInputConnection();

        if (conn != null) {
            // The composing buffer is replaced whole, not appended to, so s must hold the full
            // composing text.
            service.composing.replace(s);

            // With opUnderlineHiding set, the text goes in as a SpannableString; otherwise it goes
            // in as a plain String. In both cases the new cursor position 1 puts the cursor just
            // after the composing text.
            if (Op.opUnderlineHiding) {
                conn.setComposingText(
                        new SpannableString(service.composing.string()), 1);
            } else {
                conn.setComposingText(service.composing.string(), 1);
            }

            // The mode is worked out again from the new composing state and kept in pendingMode,
            // and the keypad position is remembered. With no input connection, this step, the
            // buffer update and the editor update are all skipped.
            service.pendingMode = service.computeMode();
            service.keypadManager.rememberPosition();
        }
    }

    @Override
    public void updateOpChanged(String key) {
        service.onOptionChanged(key, null);
    }

    @Override
    public void updateSgts(String[] sgts) {
        // Suggestions without alternatives: alts is null, and that null is also what task 8
        // receives if the automata check passes.
        updateSgts(sgts, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void updateSgts(String[] sgts, String[] alts) {

        // Show types 2 and 4 send suggestions to candidateBar, and types 1 and 7 send them to
        // toolbarPanel. Any other type drops them, but the redraw below still runs.
        if (service.candidatesView.getmShowType() == 2
                || service.candidatesView.getmShowType() == 4) {

            service.candidateBar.setCandidates(sgts);

        } else if (service.candidatesView.getmShowType() == 1
                || service.candidatesView.getmShowType() == 7) {

            service.toolbarPanel.setCandidateList(sgts);
        }

        // When the current keypad's automata answers 30 to ask(30), the suggestions and
        // alternatives are also packed into a map under "sgts" and "alts" and dispatched as task
        // 8. A missing keypad or automata skips this step.
        KeypadLayout keypad = service.keypadManager.getCurrentKeypad();
        if (keypad != null && keypad.automata() != null
                && keypad.automata().ask(30) == 30) {

            HashMap data = new HashMap();
            data.put("sgts", sgts);
            data.put("alts", alts);
            service.eventDispatcher.dispatchTask(8, data);
        }
        service.candidatesView.postInvalidate();
    }

    @SuppressLint("InlinedApi")
    @Override
    public void useTool(int tool) {
        // One intent serves all the screen-opening branches. setClass fills its component, and the
        // check after the branches uses that component to tell that a screen was opened.
        Intent intent = new Intent();

        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK. On API 11 and later,
        // FLAG_ACTIVITY_CLEAR_TASK also clears any task the screen already had, so it opens fresh.
        if (Build.VERSION.SDK_INT >= 11) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            // Tool 2 toggles the panel unless keypadManager mode is 1, in which case it is reported
            // shown instead. Ids 5, 6, 11, 13, 14 and 16 open screens and are then reported hidden.
            // Any other id is shown in place of the tool shown before and tool 2 is reported hidden.
            // Failures are logged and swallowed.
            if (tool == 2) {
                // All tools are hidden before tool 2 is handled, in both of its cases.
                service.toolController.hideAllTools();

                if (service.keypadManager.getMode() != 1) {
                    service.toggleToolPanel();
                } else {
                    service.candidatesView.getOnToolShowHideListener().onToolShow(
                            2
                    );
                }
            } else if (tool == 5) {
                service.startActivity(intent.setClass(service, LanguageActivity.class));
            } else if (tool == 6) {
                service.startActivity(intent.setClass(service, PakageActivity.class));
            } else if (tool == 11) {
                service.startActivity(intent.setClass(service, SymbolEditorLinkActivity.class));
            } else if (tool == 13) {
                service.startActivity(intent.setClass(service, EffectActivity.class));
            } else if (tool == 14) {
                service.startActivity(intent.setClass(service, SangdanbarActivity.class));
            } else if (tool == 16) {
                service.startActivity(intent.setClass(service, SettingActivity.class));
            } else {
                service.toolController.switchToTool(tool);
                service.candidatesView.getOnToolShowHideListener().onToolHide(
                        2
                );
            }
            // Only the screen-opening branches set a component. A tool switched in place reaches
            // this check with no component, and if startActivity throws, the check is skipped, so
            // no hide is reported.
            if (intent.getComponent() != null) {
                service.candidatesView.getOnToolShowHideListener().onToolHide(tool);
            }
        } catch (Exception e) {
            Log.e("", "e: " + getClass().getName());
            e.printStackTrace();
        }
    }
}
