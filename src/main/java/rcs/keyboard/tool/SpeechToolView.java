/*
 * Shows a floating voice-input panel over the keyboard and types recognized speech into the
 * current input connection. show() sizes the view, adds it as a bottom-aligned overlay window,
 * settles the language and starts the recognizer. SpeechListener relays recognizer events,
 * SpeechMessageHandler times the idle hide, and handleResults commits each result and starts
 * listening again, so dictation runs until a hide. The windowManager field doubles as the shown
 * flag, and fakeHidden marks a session that keeps listening with no window; hide() clears both,
 * stops the recognizer and reports to the show/hide listener.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

public class SpeechToolView extends FrameLayout implements ITool {
    /**
     * Set when show adds this view as a window and cleared by hide or fakeHide before removal, so
     * it serves as the shown flag.
     */
    private WindowManager windowManager;
    String defaultLanguageName;
    SpeechRecognizer recognizer;
    Intent recognizerIntent;
    Handler messageHandler;

    LinearLayout speechRoot;
    Button circleButton;
    ImageButton closeButton;
    private final int stateIdle = 0;
    private final int stateStart = 1;
    private final int stateSpeech = 2;
    private final int stateStop = 3;
    private final int stateError = 4;
    int buttonSize;
    private int contentWidth;
    private int spaceLeftWidth;
    private int spaceRightWidth;
    private int arrowWidth;
    View spaceLeftView;
    View spaceRightView;
    ImageView arrowView;
    LinearLayout languageLayout;
    TextView languageText;
    private String languageName;
    String languageCode;
    String localeCode;
    /**
     * True once setData has supplied a language; when false, show falls back to the default name
     * and locale code.
     */
    boolean hasLanguage;
    private RecognitionListener recognitionListener;
    boolean fakeHidden;
    View voiceAnimView;
    private ArrayList results;
    Map toolData;
    SpeechLayoutBuilder layoutBuilder;
    private ITool.OnToolShowHideListener showHideListener;
    /**
     * Subtracted from the keyboard height in show, so the bottom-aligned window is shorter by this
     * margin.
     */
    private int candidatesTopMargin;


    /**
     * Takes the window down but leaves the recognizer listening. With fakeHidden set, the listener
     * suppresses error toasts and ends the session with message 4 instead of the five-second
     * timer. The next show() stops and cancels that recognizer first.
     */
    public void fakeHide() {
        if (windowManager != null) {
            WindowManager wm = windowManager;
            windowManager = null;
            wm.removeViewImmediate(this);
            Log.d("", "FakeHide : ");
            hasLanguage = false;
            fakeHidden = true;
        }
    }

    /**
     * Order matters: the handler and listener exist before the layout is inflated, and
     * SpeechLayoutBuilder comes last because it looks up that layout's views and creates the
     * recognizer.
     */
    public SpeechToolView() {
        super(Svc.getContext());
        messageHandler = new SpeechMessageHandler(this);
        recognitionListener = new SpeechListener(this);

        // add view
        addView(View.inflate(getContext(), LayoutResIds.j_speechui, null));
        layoutBuilder = new SpeechLayoutBuilder(this);
    }

    /**
     * Only the listed recognizer error codes give a toast and hide the tool; any other code is
     * ignored and the session goes on.
     */
    protected void showErrorMessage(int errorCode) {
        String toastText = null;
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                toastText = "오디오 입력 중 오류가 발생했습니다.";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                toastText = "단말에서 오류가 발생했습니다.";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                toastText = "네트워크 오류가 발생했습니다.";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                toastText = "네트워크 오류가 발생했습니다.";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                toastText = "일치하는 항목이 없습니다.";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                toastText = "음성인식 서비스가 과부하 되었습니다.";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                toastText = "서버에서 오류가 발생했습니다.";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                toastText = "입력이 없습니다.";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                toastText = "권한이 없습니다.";
                break;
            default:
                break;
        }
        if (null != toastText) {
            Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT).show();
            hide();
        }
    }

    /**
     * Uses only the first recognition candidate, as show asks for at most one, then cancels and
     * restarts the same recognizer with the same intent so the next utterance is heard without
     * user action.
     */
    public void handleResults(Bundle results) {
        String key;
        key = SpeechRecognizer.RESULTS_RECOGNITION;
        this.results = (ArrayList) results.get(key);
        // The cursor goes after the committed text, so the next result follows it.
        Svc.getInstance().getInputConnection().commitText((CharSequence) this.results.get(0), 1);
        recognizer.cancel();
        recognizer.setRecognitionListener(recognitionListener);
        recognizer.startListening(recognizerIntent);
    }

    @Override
    public void free() {
        // Hiding first takes the window down and stops the recognizer while layoutBuilder is still
        // set.
        hide();

        if (this.layoutBuilder != null) {
            this.layoutBuilder.release();
            this.layoutBuilder = null;
        }
        destroyDrawingCache();
    }


    @Override
    public void hide() {
        // After a fake hide the window is gone already, but listening still has to end.
        if (windowManager != null || fakeHidden) {
            if (windowManager != null) {
                WindowManager wm = windowManager;
                windowManager = null;
                wm.removeViewImmediate(this);
            }
            if (recognizer != null) {
                recognizer.stopListening();
                // Any exception from destroy is dropped, so the flags still reset and onToolHide
                // still runs.
                try {
                    recognizer.destroy();
                } catch (Exception e) {
                }
            }
            hasLanguage = false;
            fakeHidden = false;
            // Reports with the same id 3 that show passes to onToolShow.
            showHideListener.onToolHide(3);
        }
    }

    @Override
    public void hideIfAble() {
        hide();
    }

    @Override
    public void onConfigurationChanged() {
        // The old views are dropped, the layout is inflated again and a new builder wires the new
        // views; that builder also makes a new recognizer and clears hasLanguage and fakeHidden.
        this.removeAllViews();
        addView(View.inflate(getContext(), LayoutResIds.j_speechui, null));
        layoutBuilder = new SpeechLayoutBuilder(this);

        // Example: a width of 1080 with no side padding in portrait gives 32 px spacers and an 86
        // px arrow; landscape uses 2% and 5% of the content width.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            contentWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
            spaceLeftWidth = (int) (contentWidth * 0.03);
            spaceRightWidth = (int) (contentWidth * 0.03);
            arrowWidth = (int) (contentWidth * 0.08);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            contentWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
            spaceLeftWidth = (int) (contentWidth * 0.02);
            spaceRightWidth = (int) (contentWidth * 0.02);
            arrowWidth = (int) (contentWidth * 0.05);
        }
        layoutBuilder.setWidths(this.spaceLeftWidth, this.spaceRightWidth, this.arrowWidth);
    }

    @Override
    public void setData(Map data) {
        // Both keys are optional; language_code is read only together with language, and
        // hasLanguage makes show keep them instead of the defaults.
        if (data.containsKey("candidatesviewTopMarginForTool"))
            this.candidatesTopMargin = ((Integer) data.get("candidatesviewTopMarginForTool")).intValue();
        if (data.containsKey("language")) {
            languageName = (String) data.get("language");
            languageCode = (String) data.get("language_code");
            hasLanguage = true;
        }
    }

    /**
     * Runs on every level change: the animation view grows 8 px per dB above a 72 dp base, e.g.
     * 144 px at density 2 plus 40 px for 5 dB; a negative level makes it smaller.
     */
    public void setLayoutParam(float rmsdB) {
        buttonSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72,
                (this.getResources().getDisplayMetrics()));

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) voiceAnimView.getLayoutParams();
        lay.width = (int) (buttonSize + rmsdB * 8);
        lay.height = (int) (buttonSize + rmsdB * 8);
        speechRoot.setLayoutParams(lp);
        voiceAnimView.setLayoutParams(lay);

        // The language label is centered and given a height of ceil(22 sp).
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
        lp2.gravity = Gravity.CENTER;
        lp2.height = (int) (Math
                .ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, (this.getResources().getDisplayMetrics()))));
        languageText.setLayoutParams(lp2);
    }

    @Override
    public void setOnToolShowHideListener(ITool.OnToolShowHideListener l) {
        showHideListener = l;
    }


    @Override
    public void show() {
        // Applies the same width rules as onConfigurationChanged each time show is called, even
        // when the window is already up.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            contentWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
            spaceLeftWidth = (int) (contentWidth * 0.03);
            spaceRightWidth = (int) (contentWidth * 0.03);
            arrowWidth = (int) (contentWidth * 0.08);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
            spaceLeftWidth = (int) (contentWidth * 0.02);
            spaceRightWidth = (int) (contentWidth * 0.02);
            arrowWidth = (int) (contentWidth * 0.05);
        }
        layoutBuilder.setWidths(this.spaceLeftWidth, this.spaceRightWidth, this.arrowWidth);
        // Runs only when no window is up, so a repeated show neither adds the view twice nor
        // restarts listening.
        if (windowManager == null && windowManager == null) {
            layoutBuilder.prepare();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            int paddingLeft = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
            int paddingRight = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;
            params.x = paddingLeft;
            params.y = 0;
            // The window spans the screen width minus the orientation's side paddings and the
            // keyboard height minus the candidates margin, anchored bottom-left at x equal to the
            // left padding.
            params.width = Conf.width() - paddingLeft - paddingRight;
            params.height = (Conf.isPort() ? Op.opPortraitHeightPixels : Op.opLandscapeHeightPixels)
                    - candidatesTopMargin;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            // Not focusable keeps focus, and with it the keyboard's input connection, on the
            // window being typed into; not touch modal lets touches outside this window reach the
            // windows behind it.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            setLayoutParams(params);

            windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.addView(this, params);
            // With no language from setData, the defaults found by the builder apply.
            if (hasLanguage == false) {
                languageName = defaultLanguageName;
                languageCode = localeCode;
            }
            // A fake-hidden session is still listening, so it is stopped and cancelled before the
            // new startListening begins a fresh one.
            if (fakeHidden == true) {
                if (recognizer != null) {
                    recognizer.stopListening();
                }
                recognizer.cancel();
                fakeHidden = false;
            }
            languageText.setText(languageName);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, "rcs.akbd.tool");
            // Asks for a single result, which handleResults relies on by taking entry 0.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode);
            recognizer.setRecognitionListener(recognitionListener);
            recognizer.startListening(recognizerIntent);
            showHideListener.onToolShow(3);
        }
    }
}
