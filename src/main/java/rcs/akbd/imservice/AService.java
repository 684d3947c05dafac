package rcs.akbd.imservice;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.HashSet;

import rcs.akbd.imservice.candidate.PreviewView;
import rcs.akbd.imservice.feedback.DisplayMode;
import rcs.akbd.imservice.feedback.Feedback;
import rcs.akbd.imservice.feedback.ResourceInstaller;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.imservice.keyboard.KeypadLayout;
import rcs.akbd.imservice.keyboard.KeypadView;
import rcs.akbd.imservice.toolbar.CandidateBar;
import rcs.akbd.imservice.toolbar.CandidateBarView;
import rcs.akbd.imservice.toolbar.DigitRegionHandler;
import rcs.akbd.imservice.toolbar.ToolbarLayout;
import rcs.akbd.imservice.toolbar.ToolbarPanel;
import rcs.akbd.imservice.toolbar.TouchRegionHandler;
import rcs.akbd.imservice.view.MoreView;
import rcs.akbd.inf.IAutomata;
import rcs.akbd.util.Composer;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Kpd;
import rcs.akbd.util.Op;
import rcs.akbd.util.PointerTracker;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;
import rcs.akbd.util.Work;
import rcs.akbd.util.Worker;

/**
 * The input method service. It builds and joins the keypad manager, the keypad and candidate
 * views, the preview and suggestion windows, the tools and the task dispatcher, turns touches on
 * the keypad into key output through the current keypad's automata, and applies option changes
 * broadcast by the settings screens.
 */
public class AService extends InputMethodService {

    private static AService instance;

    /**
     * One step of the height dialogs' offset (-2 to 4), as a share of the default keypad height:
     * the code gives none, so a tenth was chosen.
     */
    private static final double HEIGHT_STEP = 0.1;

    /** Text the automata are composing; shown as the editor's composing text. */
    Composer composing;
    EventDispatcher eventDispatcher;
    /** The tools, by tool id. */
    ToolController toolController;
    /** The keypad manager: language packs, built-in keypads, current keypad and mode. */
    Dictionary keypadManager;
    KeypadView keypadView;
    MoreView moreView;
    CandidateBarView candidatesView;
    CandidateBar candidateBar;
    ToolbarPanel toolbarPanel;
    /** The window of key previews, minikeys and the cursor hint above the keypad. */
    PreviewView previewView;
    /** Cleared by FlagResetTask. */
    boolean holdTouch;
    /** The shift mode last computed for the text before the cursor. */
    int pendingMode;

    private Worker worker;
    private DigitRegionHandler numberBar;
    private ToolbarLayout toolBar;
    private LinearLayout inputView;
    private ExtrasKeyReceiver optionReceiver;
    private RingerModeReceiver ringerReceiver;
    private PointerTracker tracker;

    /** Key under the finger, or null. */
    private KeyButton pressedKey;
    /** Spacebar or scrolling container that took the touch, see KeypadLayout.beginTouch. */
    private boolean containerTouch;
    private KeyButton swipeKey;
    private int previewIndex = -1;
    /** What the press already did, so the release does not output the key again. */
    private boolean longTabDone, outputDone, repeated;
    /** Keypads whose trained touch areas were restored since the last layout. */
    private final HashSet restored = new HashSet();

    private TouchRegionHandler touchedBar;
    private final String[] barLabel = new String[1];

    public static AService getInstance() {
        return instance;
    }

    public static AService getService() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Conf.init(this);
        Unit.init(this);
        Op.loadOptions(this);
        ThemeResources.load(this);
        Feedback.loadSounds(this);
        KeypadLayout.init(this);

        // The tools, the packs and the candidate view read the context through Svc, and the packs
        // build their keypads from the Kpd sample and post lookups to the Work worker.
        Svc.setInstance(new ServiceAdapter(this));
        Kpd.setInstance(new KeypadLayout());
        worker = new Worker();
        worker.start();
        Work.setInstance(worker);

        composing = new Composer();
        tracker = new PointerTracker();

        // Slots 0-2 run on the press worker and are reset on release, 3 plays the feedback,
        // 4-6 do the touch-area database work and 12 reads the text before the cursor; 8-11 run
        // on the main thread, and 9-11 are the long-press actions cancelled on release.
        eventDispatcher = new EventDispatcher();
        eventDispatcher.registerTask(0, new FlagResetTask(this));
        eventDispatcher.registerTask(1, new KeyRepeatStartTask(this));
        eventDispatcher.registerTask(2, new BackspaceRepeatTask(this));
        eventDispatcher.registerTask(3, new ComposeResetTask(this));
        eventDispatcher.registerTask(4, new ActionTask(this));
        eventDispatcher.registerTask(5, new CandidateUpdateTask(this));
        eventDispatcher.registerTask(6, new PopupDismissTask(this));
        eventDispatcher.registerTask(8, new SuggestionUpdateTask(this));
        eventDispatcher.registerTask(9, new LongTabTask(this));
        eventDispatcher.registerTask(10, new HideToolTask(this));
        eventDispatcher.registerTask(11, new ToolDataTask(this));
        eventDispatcher.registerTask(12, new TextBeforeCursorTask(this));

        candidatesView = new CandidateBarView(this);
        candidateBar = new CandidateBar(this);
        numberBar = new DigitRegionHandler(this);
        toolBar = new ToolbarLayout(this);
        toolbarPanel = new ToolbarPanel(this);
        candidatesView.setSgtBar(candidateBar);
        candidatesView.setNumBar(numberBar);
        candidatesView.setToolBar(toolBar);
        candidatesView.setSgtToolBar(toolbarPanel);
        candidatesView.setOnTouch(new ServiceHoverListener(this));

        toolController = new ToolController();
        toolController.setShowHideListener(candidatesView.getOnToolShowHideListener());

        keypadManager = new Dictionary(this);

        keypadView = new KeypadView(this);
        keypadView.setOnTouchListener(new ServiceTouchListener(this));
        previewView = new PreviewView(this);
        moreView = new MoreView(this);
        moreView.applyTheme();

        relayout();

        optionReceiver = new ExtrasKeyReceiver(this);
        registerReceiver(optionReceiver, new IntentFilter("com.velrorex.intent.action.optionChanged"));
        ringerReceiver = new RingerModeReceiver(this);
        registerReceiver(ringerReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION));
    }

    @Override
    public View onCreateInputView() {
        // The views live as long as the service, so a view made for an earlier window leaves it.
        if (inputView != null && inputView.getParent() != null) {
            ((ViewGroup) inputView.getParent()).removeView(inputView);
        }
        if (inputView == null) {
            inputView = new LinearLayout(this);
            inputView.setOrientation(LinearLayout.VERTICAL);
            inputView.addView(candidatesView);
            inputView.addView(keypadView);
        }
        return inputView;
    }

    /**
     * The hidden upper part of the candidate view is transparent, so the application stays visible
     * and takes the touches there.
     */
    @Override
    public void onComputeInsets(Insets outInsets) {
        super.onComputeInsets(outInsets);
        if (isInputViewShown()) {
            outInsets.contentTopInsets += candidatesView.getHiddenHeight();
            outInsets.visibleTopInsets = outInsets.contentTopInsets;
            outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_CONTENT;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Conf.init(this);
        relayout();
        toolController.onConfigurationChanged();
        if (getCurrentInputEditorInfo() != null) {
            keypadManager.startInput(getCurrentInputEditorInfo());
            showKeypad();
        }
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        composing.reset();
        keypadManager.startInput(attribute);
        showKeypad();
        eventDispatcher.dispatchTask(12, null);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        previewView.attachToWindow();
        // The what's-new and symbol notices show with the keyboard until told not to.
        toolController.showTool(18);
        toolController.showTool(19);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        finishComposing();
        endTouch();
        previewView.clearPopups();
        previewView.detachFromWindow();
        moreView.dismiss();
        toolController.hideAllIfAble();
        // The touch areas trained while typing are saved when the keyboard goes away.
        if (Op.opPatternRecognition) {
            eventDispatcher.scheduleTask(4, keypadManager.getCurrentKeypad(), 0);
        }
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onDestroy() {
        // The platform finishes the input view first, which still uses everything released here.
        super.onDestroy();
        unregisterReceiver(optionReceiver);
        unregisterReceiver(ringerReceiver);
        eventDispatcher.release();
        toolController.releaseAll();
        keypadManager.release();
        previewView.release();
        moreView.destroy();
        keypadView.release();
        candidatesView.reset();
        worker.close();

        Work.free();
        Kpd.free();
        Svc.free();
        Feedback.releaseSounds();
        ThemeResources.recycleAll();
        KeypadLayout.release();
        Op.free();
        instance = null;
    }

    // =============================================================================================
    // Layout
    // =============================================================================================

    /**
     * Sizes the views from the height options and lays out every keypad to the keypad view. The
     * layout puts trained touch areas back to the key centres, so each keypad restores them the
     * next time it is shown.
     */
    private void relayout() {
        keypadView.updateLayout();
        keypadView.applyTypeface();
        previewView.applyLayout();
        candidatesView.updateHeight();
        candidatesView.resetPaints();
        candidatesView.updateTextSizes();

        int height = candidatesView.getFullHeight();
        numberBar.updateBounds(height);
        numberBar.layoutRegions(false);
        candidateBar.setBarBounds(height, Conf.isPort());
        candidateBar.setPaint(candidatesView.getSgtLblPaint());
        toolBar.updateBounds(height, false);
        toolbarPanel.setPanelBounds(height, false);
        toolbarPanel.setPaint(candidatesView.getSgtToolLblPaint());

        keypadManager.layoutKeypads(keypadView.getBounds());
        keypadManager.resetKeypads();
        restored.clear();
    }

    /** Shows the current keypad of the manager, with the bars its automata asks for. */
    private void showKeypad() {
        KeypadLayout keypad = keypadManager.getCurrentKeypad();
        keypadView.setKeypad(keypad);
        // A keypad laid out since its last restore gets its trained touch areas back.
        if (restored.add(keypad)) {
            eventDispatcher.scheduleTask(5, keypad, 0);
        }

        candidatesView.setBarType(keypad.automata().getBarType());
        // The number bar takes the lower half; any other bar sits on top of it, or alone below a
        // transparent upper half.
        boolean onTop = candidatesView.isNumberSuggestTool() || candidatesView.isNumberSuggest()
                || candidatesView.isNumberTool();
        boolean expandable = keypad.automata().ask(30) == 30;
        candidateBar.layout(onTop, expandable);
        toolBar.layoutTools(onTop, false);
        toolbarPanel.layoutToolsWithOrder(onTop, expandable, false);
        candidatesView.requestLayout();
        candidatesView.invalidate();
        // The tools open below the candidate view's tool row, or over its bars when it has none.
        HashMap data = new HashMap();
        data.put("candidatesviewTopMarginForTool", Integer.valueOf(candidatesView.getCandiViewHeight()));
        data.put("candidatesviewFullHeight", Integer.valueOf(candidatesView.getFullHeight()));
        data.put("candidatesviewShownHeight", Integer.valueOf(candidatesView.getShownHeight()));
        toolController.setAllToolData(data);

        keypad.automata().reset();
        pendingMode = computeMode();
        keypadView.invalidateAll();
    }

    // =============================================================================================
    // Touch on the keypad
    // =============================================================================================

    void handleTouch(MotionEvent e) {
        KeypadLayout keypad = keypadManager.getCurrentKeypad();
        int index = e.getActionIndex();
        int x = (int) e.getX(index);
        int y = (int) e.getY(index);

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger ends the press of the first, as if it had been lifted.
                if (pressedKey != null || containerTouch) {
                    release(keypad, tracker.getLastDownPointerX(), tracker.getLastDownPointerY(), e);
                }
                tracker.down(e);
                press(keypad, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracker.isAbleToMove(e)) {
                    int i = e.findPointerIndex(tracker.getLastDownPointerID());
                    tracker.move(e);
                    move(keypad, (int) e.getX(i), (int) e.getY(i), e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (tracker.isAbleToUp(e)) {
                    tracker.up(e);
                    release(keypad, x, y, e);
                    tracker.resetLastDownPointer();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                tracker.resetLastDownPointer();
                break;
            default:
                break;
        }
    }

    private void press(KeypadLayout keypad, int x, int y) {
        if (!keypad.isEnabled()) {
            return;
        }
        KeyButton key = keypad.findKeyAt(x, y);
        keypadView.addTouchPoint(x, y);
        eventDispatcher.scheduleTask(3, null, 0);

        longTabDone = outputDone = repeated = false;
        // The spacebar swipe and the scrolling containers follow the finger themselves.
        if (keypad.beginTouch(key, x, y)) {
            containerTouch = true;
            swipeKey = (key != null && key.isRepeatKey()) ? key : null;
            if (swipeKey != null) {
                keypadView.invalidateKey(swipeKey);
            }
            return;
        }
        DisplayMode.setMode(0);
        if (key == null || key == keypad.getDefaultKey()) {
            return;
        }

        pressedKey = key;
        key.setPressed();
        key.moveToward(x, y);
        keypadView.invalidateKey(key);

        if (key.contentType == 3 && key.functionCode == -88) {
            DisplayMode.setMode(5);
            previewView.showHint(key, x, y);
            return;
        }
        previewIndex = previewView.showPreview(key);

        if (Op.opOutputAtPressed && key.contentType != 3 && key.hidden) {
            outputKey(key);
            outputDone = true;
        }
        startTimers(key);
    }

    /** A held key repeats (fixed or accelerating), or runs its long-press action after a delay. */
    private void startTimers(KeyButton key) {
        if (key.minikeyFunction == -80) {
            eventDispatcher.scheduleTask(1, key, 0);
        } else if (key.minikeyFunction == -79) {
            eventDispatcher.scheduleTask(2, key, 0);
        } else if (key.minikeyCount != 0) {
            eventDispatcher.dispatchTask(9, key);
        }
    }

    private void move(KeypadLayout keypad, int x, int y, MotionEvent e) {
        if (containerTouch) {
            if (swipeKey != null) {
                if (keypad.dispatchKeyPress(x)) {
                    keypadView.invalidateKey(swipeKey);
                }
            } else {
                Rect dirty = keypad.eventRect(e);
                if (dirty != null) {
                    keypadView.invalidateRect(dirty);
                }
            }
            return;
        }
        if (pressedKey == null) {
            return;
        }
        if (DisplayMode.current() == 4) {
            previewView.moveCandidate(x, y);
            return;
        }
        if (DisplayMode.current() == 5) {
            previewView.moveHint(x, y);
            return;
        }
        // Sliding onto another key moves the press there, before anything was output.
        KeyButton key = keypad.findKeyAt(x, y);
        if (key != null && key != pressedKey && key != keypad.getDefaultKey() && !longTabDone
                && !outputDone && !repeated) {
            cancelTimers();
            KeyButton old = pressedKey;
            old.release();
            pressedKey = key;
            key.setPressed();
            keypadView.invalidateKeys(old, key);
            previewView.hideAfterDelay(previewIndex);
            previewIndex = previewView.showPreview(key);
            startTimers(key);
        }
    }

    private void release(KeypadLayout keypad, int x, int y, MotionEvent e) {
        cancelTimers();
        if (containerTouch) {
            containerTouch = false;
            if (swipeKey != null) {
                KeyButton key = swipeKey;
                swipeKey = null;
                keypad.cancelTouch(x, y);
                keypadView.invalidateKey(key);
            } else {
                Rect dirty = keypad.onTouchEnd(e);
                if (dirty != null) {
                    keypadView.invalidateRect(dirty);
                }
            }
            DisplayMode.setMode(0);
            return;
        }
        KeyButton key = pressedKey;
        if (key == null) {
            return;
        }
        pressedKey = null;
        key.release();
        keypadView.invalidateKey(key);
        previewView.hideAfterDelay(previewIndex);

        if (DisplayMode.current() == 4) {
            previewView.updateCandidate(x, y);
            previewView.clearPopups();
        } else if (DisplayMode.current() == 5) {
            previewView.cancelRepeat();
            previewView.clearPopups();
        } else if (!longTabDone && !outputDone && !repeated) {
            outputKey(key);
        }
        DisplayMode.setMode(0);
    }

    /** Drops the touch in progress without output. */
    private void endTouch() {
        cancelTimers();
        if (pressedKey != null) {
            pressedKey.release();
            pressedKey = null;
        }
        containerTouch = false;
        swipeKey = null;
        DisplayMode.setMode(0);
    }

    /** Stops the repeat and long-press timers of the press. */
    private void cancelTimers() {
        eventDispatcher.resetGroup(0);
        eventDispatcher.resetGroup(4);
    }

    /** Runs the key's long-press action, after opLongTabDelay (LongTabTask). */
    void longTabAction() {
        KeyButton key = pressedKey;
        if (key == null) {
            return;
        }
        longTabDone = true;
        // A key output at the press gives way to its long-press output.
        if (outputDone) {
            backspace();
        }
        if (key.minikeyFunction == -83) {
            DisplayMode.setMode(4);
            previewView.showCandidates(key);
        } else if (key.minikeyFunction == -82) {
            int[] location = new int[2];
            keypadView.getLocationOnScreen(location);
            HashMap data = new HashMap();
            data.put("inputviewTopInWindow", Integer.valueOf(location[1]));
            data.put("symbolSetIdx", Integer.valueOf(key.getTag() == null ? 0 : Integer.parseInt(key.getTag())));
            data.put("centerBottomX", Integer.valueOf(key.centerX2));
            data.put("centerBottomY", Integer.valueOf(key.bgTop));
            previewView.clearPopups();
            eventDispatcher.dispatchTask(11, data);
        } else if (key.minikeyFunction == -81) {
            previewView.clearPopups();
            eventDispatcher.dispatchTask(10, null);
        } else {
            if (key.minikeyCount == 1) {
                handleChar(key.minikeyDefault);
            } else if (key.minikeyCount == 2) {
                commitText(key.extraLabel);
            } else if (key.minikeyCount == 3) {
                handleFunction(key.minikeyFunction, key);
            }
        }
    }

    /** Outputs the held key once more; called from the repeat tasks on their worker. */
    void repeatKey(final KeyButton key) {
        keypadView.post(new Runnable() {
            @Override
            public void run() {
                if (pressedKey == key) {
                    repeated = true;
                    outputKey(key);
                }
            }
        });
    }

    // =============================================================================================
    // Touch on the candidate view
    // =============================================================================================

    void onCandidateTouch(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchedBar = candidatesView.barAt(x, y);
                if (touchedBar != null) {
                    barLabel[0] = null;
                    touchedBar.selectRegion(barLabel, x);
                    candidatesView.invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchedBar != null && touchedBar.acceptsPoint(x)) {
                    candidatesView.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedBar != null) {
                    TouchRegionHandler bar = touchedBar;
                    touchedBar = null;
                    boolean expand = bar == candidateBar && candidateBar.getExpandButton().pressed;
                    barLabel[0] = null;
                    int index = bar.commitRegion(barLabel);
                    if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (expand) {
                            moreView.show(0);
                        } else if (barLabel[0] != null && bar == numberBar) {
                            handleChar(barLabel[0].charAt(0));
                        } else if (barLabel[0] != null) {
                            commitCandidate(index, barLabel[0]);
                        }
                    }
                    candidatesView.invalidate();
                }
                break;
            default:
                break;
        }
    }

    // =============================================================================================
    // Output
    // =============================================================================================

    /** Outputs a key by its content: a character, a text or a function. */
    private void outputKey(KeyButton key) {
        if (key.contentType == 1) {
            handleChar(key.charValue);
        } else if (key.contentType == 2) {
            if (key.functionCode == -76) {
                commitCandidate(key.getKeyIndex(), key.text);
            } else {
                commitText(key.text);
            }
        } else if (key.contentType == 3) {
            handleFunction(key.functionCode, key);
        }
    }

    /** A tap on a key of a paging container. */
    public void processKey(KeyButton key) {
        outputKey(key);
    }

    /** A tap on a key of a scrolling row. */
    public void handleKey(KeyButton key) {
        outputKey(key);
    }

    /** The key picked in the minikey popup. */
    public void sendKey(KeyButton key) {
        outputKey(key);
    }

    private void handleFunction(int code, KeyButton key) {
        KeypadLayout keypad = keypadManager.getCurrentKeypad();
        switch (code) {
            case -97:   // page
            case -96:   // shift: shift, caps lock, off
                key.cycleState();
                keypad.setMode(key.getState());
                keypadView.invalidateAll();
                break;
            case -95:
                backspace();
                break;
            case -94:
                finishComposing();
                keypadManager.switchMode(Dictionary.MODE_SYMBOL);
                showKeypad();
                break;
            case -93:
                Svc.getInstance().useTool(16);
                break;
            case -92:
                handleSwipe(false, false);
                break;
            case -91:
                Svc.getInstance().useTool(3);
                break;
            case -90:
                Svc.getInstance().useTool(7);
                break;
            case -75:
                performEnter();
                break;
            case -74:
                handleChar(' ');
                break;
            default:
                break;
        }
    }

    /** The enter key acts as the field's IME action, or types a new line. */
    private void performEnter() {
        EditorInfo info = getCurrentInputEditorInfo();
        InputConnection ic = getCurrentInputConnection();
        int action = info == null ? EditorInfo.IME_ACTION_NONE
                : info.imeOptions & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        boolean multiLine = info != null
                && (info.inputType & EditorInfo.TYPE_MASK_FLAGS) == EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE;
        if (ic != null && !multiLine && (action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_SEARCH
                || action == EditorInfo.IME_ACTION_SEND || action == EditorInfo.IME_ACTION_NEXT
                || action == EditorInfo.IME_ACTION_DONE)) {
            finishComposing();
            ic.performEditorAction(action);
        } else {
            handleChar('\n');
        }
    }

    /**
     * A character goes to the automata: letters, digits and the apostrophe are composed, anything
     * else separates words.
     */
    public void handleChar(char c) {
        IAutomata automata = keypadManager.getCurrentKeypad().automata();
        boolean separator = Character.isWhitespace(c) || (c < 0x80 && !Character.isLetterOrDigit(c) && c != '\'');
        boolean wasComposing = composing.length() > 0;
        int result = separator ? automata.appendSeparator(c, composing) : automata.appendChar(c, composing);
        applyResult(result, String.valueOf(c), wasComposing);
        afterOutput();
    }

    void commitChar(char c) {
        handleChar(c);
    }

    public void commitKey(char c) {
        handleChar(c);
    }

    void commitText(String text) {
        if (text == null) {
            return;
        }
        boolean wasComposing = composing.length() > 0;
        applyResult(keypadManager.getCurrentKeypad().automata().appendText(text, composing), text, wasComposing);
        afterOutput();
    }

    /** A pick among suggestions (index 0 and up) or alternatives (-1 and down). */
    public void commitCandidate(int index, String text) {
        boolean wasComposing = composing.length() > 0;
        applyResult(keypadManager.getCurrentKeypad().automata().click(index, text, composing), text, wasComposing);
        afterOutput();
    }

    void backspace() {
        boolean wasComposing = composing.length() > 0;
        applyResult(keypadManager.getCurrentKeypad().automata().delete(composing), null, wasComposing);
        pendingMode = computeMode();
    }

    public void deleteBackward() {
        backspace();
    }

    /**
     * Drives the editor by an automata result. The default action keeps what was composed as it
     * stands and outputs the text itself, or with no text deletes the selection or the character
     * before the cursor; the others show or commit the composed text, deleting one or two
     * characters before it first.
     */
    private void applyResult(int result, String text, boolean wasComposing) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        switch (result) {
            case IAutomata.RETURN_DEFAULT_ACTION:
                if (wasComposing) {
                    ic.finishComposingText();
                    composing.reset();
                }
                if (text != null) {
                    ic.commitText(text, 1);
                } else if (!TextUtils.isEmpty(ic.getSelectedText(0))) {
                    ic.commitText("", 1);
                } else {
                    ic.deleteSurroundingText(1, 0);
                }
                break;
            case IAutomata.RETURN_COMPOSE:
            case IAutomata.RETURN_CORRECTION:
                showComposing(ic);
                break;
            case IAutomata.RETURN_COMMIT:
                commitComposing(ic);
                break;
            case IAutomata.RETURN_DELETE_AND_COMMIT:
                ic.deleteSurroundingText(1, 0);
                commitComposing(ic);
                break;
            case IAutomata.RETURN_DELETE_X2_AND_COMMIT:
                ic.deleteSurroundingText(2, 0);
                commitComposing(ic);
                break;
            case IAutomata.RETURN_DELETE_AND_COMPOSE:
                ic.deleteSurroundingText(1, 0);
                showComposing(ic);
                break;
            case IAutomata.RETURN_FINISH_AND_COMPOSE:
                ic.finishComposingText();
                showComposing(ic);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the composed text with the cursor just after it; with opUnderlineHiding on, a
     * SpannableString is passed instead of the plain string.
     */
    private void showComposing(InputConnection ic) {
        if (Op.opUnderlineHiding) {
            ic.setComposingText(new SpannableString(composing.string()), 1);
        } else {
            ic.setComposingText(composing.string(), 1);
        }
    }

    private void commitComposing(InputConnection ic) {
        ic.commitText(composing.string(), 1);
        composing.reset();
    }

    /** Keeps the composed text in the editor as it stands and starts a new composition. */
    private void finishComposing() {
        InputConnection ic = getCurrentInputConnection();
        if (composing.length() > 0 && ic != null) {
            ic.finishComposingText();
        }
        composing.reset();
    }

    /** A one-shot shift ends with the output; then the text decides the next letter's case. */
    private void afterOutput() {
        KeypadLayout keypad = keypadManager.getCurrentKeypad();
        keypadManager.rememberPosition();
        if (keypad.getMode() == 1) {
            keypad.setMode(0);
            keypadView.invalidateAll();
        }
        pendingMode = computeMode();
    }

    /**
     * The shift mode for the next letter: with auto-capitalization on the field, the automata's
     * answer to ask(40) (41 capitalize, 42 all capitals) is applied to the letter modes 0 and 1.
     */
    int computeMode() {
        KeypadLayout keypad = keypadManager.getCurrentKeypad();
        int mode = keypad.getMode();
        if (mode <= 1 && keypadManager.getAutoCapsMode() != 0) {
            int answer = keypad.automata().ask(40);
            mode = answer == 41 ? 1 : (answer == 42 ? 2 : 0);
            if (keypad.trySwitchMode(mode)) {
                keypadView.postInvalidateAll();
            }
        }
        return mode;
    }

    /** The spacebar dragged past its threshold: the previous or next keypad of the packs. */
    public void handleSwipe(boolean useDefault, boolean keepPosition) {
        finishComposing();
        // The language the user moved to stays for the fields that follow.
        keypadManager.setUseDefaultLocale(false);
        keypadManager.switchKeypad(useDefault, keepPosition);
        showKeypad();
    }

    /** Shows or hides the symbol and number keypad, tool 2 of the toolbar. */
    void toggleToolPanel() {
        finishComposing();
        keypadManager.switchMode(Dictionary.MODE_SECONDARY);
        showKeypad();
        if (keypadManager.getMode() == Dictionary.MODE_SECONDARY) {
            candidatesView.getOnToolShowHideListener().onToolShow(2);
        } else {
            candidatesView.getOnToolShowHideListener().onToolHide(2);
        }
    }

    // =============================================================================================
    // Options
    // =============================================================================================

    /**
     * Applies an option the settings screens changed and broadcast (intent may be null). The
     * option is reloaded; keys that change keypads, sizes or the theme rebuild what shows them.
     */
    void onOptionChanged(String key, Intent intent) {
        if (key == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Op.loadOption(key);

        if (key.contains("opLanguagePack.") || key.contains("opKeyboard.")) {
            keypadManager.setOption(key, prefs.getString(key, "false"));
            relayout();
            restartInput();
        } else if (key.equals("opSymbolKeypadScroll") || key.equals("opNumberAndSymbol")) {
            keypadManager.setOption(key, prefs.getString(key, key.equals("opNumberAndSymbol") ? "0" : "true"));
            relayout();
            restartInput();
        } else if (key.equals("opDictionaryClearing")) {
            keypadManager.setOption(key, "true");
        } else if (key.equals("opTheme")) {
            ThemeResources.load(this);
            moreView.applyTheme();
            relayout();
            restartInput();
        } else if (key.equals("opPortraitHeight") || key.equals("opLandscapeHeight")) {
            // The height dialogs' offset sets the keypad height the keypad size tool also stores.
            double height = Unit.dpToPx(key.equals("opPortraitHeight") ? 302.7 : 252.0)
                    * (1 + HEIGHT_STEP * Integer.parseInt(prefs.getString(key, "0")));
            prefs.edit().putString(key + "Pixels", String.valueOf((int) height)).commit();
            Op.loadOption("opKeypadSize");
            relayout();
            restartInput();
        } else if (key.equals("opKeypadSize") || key.equals("opLandscapeDivisionMode") || key.equals("opFontSize")) {
            relayout();
            restartInput();
        } else if (key.equals("opSoundSourcePlaying")) {
            Feedback.playSound(intent.getIntExtra("source", 0), this);
        } else if (key.equals("opSoundVolumeVibration")) {
            Feedback.playSoundAtVolume(this, intent.getIntExtra("volume", 0));
        } else if (key.equals("opSymbolEditing")) {
            HashMap data = new HashMap();
            if (intent != null && intent.hasExtra("symbolSetIdx")) {
                data.put("symbolSetIdx", Integer.valueOf(intent.getIntExtra("symbolSetIdx", 0)));
            }
            toolController.setToolData(12, data);
            toolController.switchToTool(12);
        } else if (key.equals("opCommonEditing")) {
            toolController.switchToTool(9);
        } else if (key.equals("opOptionsRestoring")) {
            // The first-run defaults are written again and every option reloaded.
            prefs.edit().putString("optionInitialized", "false").commit();
            ResourceInstaller.initDefaults(this);
            Op.loadOptions(this);
            keypadManager.setOption("opSymbolKeypadScroll", prefs.getString("opSymbolKeypadScroll", "true"));
            keypadManager.setOption("opNumberAndSymbol", prefs.getString("opNumberAndSymbol", "0"));
            ThemeResources.load(this);
            relayout();
            restartInput();
        } else if (key.equals("opTouchAreaRestoring")) {
            eventDispatcher.scheduleTask(6, keypadManager.getCurrentKeypad(), 0);
        } else if (key.equals("opTouchLogClearing")) {
            keypadView.clearTouchLog();
        } else if (key.equals("opAutoCapitalization") || key.equals("opSymbols") || key.equals("opSpacebarSwipe")) {
            // Auto-capitalization, digit and spacebar labels are applied with the keypad.
            if (getCurrentInputEditorInfo() != null) {
                keypadManager.applyKeypad();
                keypadView.invalidateAll();
            }
        } else if (key.equals("opAutoCompletion") || key.equals("opNumberBar") || key.equals("opToolBar")
                || key.equals("opToolOrder")) {
            if (getCurrentInputEditorInfo() != null) {
                showKeypad();
            }
        } else if (key.equals("opEdgeLabelDrawing") || key.equals("opTouchAreaDrawing") || key.equals("opTouchLogDrawing")) {
            keypadView.invalidateAll();
        }
    }

    /** Picks the keypad for the field again and shows it, after keypads or options changed. */
    private void restartInput() {
        EditorInfo info = getCurrentInputEditorInfo();
        if (info != null) {
            finishComposing();
            keypadManager.startInput(info);
            showKeypad();
        }
    }
}
