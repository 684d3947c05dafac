/*
 * Tests the voice input tool against Robolectric's speech recognizer shadow, whose results, errors
 * and end of speech are triggered by hand. A broadcast receiver answers the language details
 * request, which is how the tool learns the recognizer's languages. The tests follow the tool's
 * window and toolbar button through dictation, picking a language in the LanguageTool window, the
 * timed close after speech, an error, and listening with the window gone.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.keyboard.tool.LanguageTool;
import rcs.keyboard.tool.SpeechToolView;

@RunWith(RobolectricTestRunner.class)
public class VoiceToolTest extends ToolTest {

    /**
     * Reads the shadow of the newest recognizer, so after a restart the restarted one is checked.
     */
    static ShadowSpeechRecognizer recognizer() {
        return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /**
     * A result bundle holding one candidate text.
     */
    static Bundle heard(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        return results;
    }

    /**
     * A language row's name, trimmed, followed by "+" when its button is pressed, marking the
     * language in use.
     */
    static String language(View row) {
        return ((TextView) row.findViewById(ViewIds.j_tv_language_select_name)).getText().toString().trim()
                + (row.findViewById(ViewIds.j_bt_language).isPressed() ? "+" : "");
    }

    @Test
    public void voiceInputCommitsWhatIsHeardInTheLanguagePicked() throws Exception {
        // The recognizer tells its languages; those without a locale here are left out.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Answers the ordered broadcast with the supported language tags. "zz-ZZ" has no
                // locale here, so only two rows are expected.
                Bundle details = new Bundle();
                details.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                        new ArrayList<>(List.of("en-US", "ko-KR", "zz-ZZ")));
                setResultExtras(details);
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS));
        // The receiver is registered before the keyboard and tool start, so the answer is in place
        // when the tool asks.
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyRegion button = toolbar("VOICEINPUT");
        SpeechToolView tool = shown(SpeechToolView.class);
        assertTrue(button.pressed);
        // The request carries the locale form "en_US", not the tag "en-US", and asks for a single
        // result.
        assertEquals("en_US", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(1, recognizer().getLastRecognizerIntent().getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
        // Dictation goes on: each result is committed and the recognizer listens again.
        recognizer().triggerOnResults(heard("hello"));
        recognizer().triggerOnResults(heard(" world"));
        // Each result is committed as given, so the leading space of " world" stays.
        assertEquals("hello world", host.text());

        // The language area replaces the speech window with the LanguageTool window.
        tap(tool.findViewById(ViewIds.j_ll_voice_language));
        assertNull(shown(SpeechToolView.class));
        LanguageTool languages = shown(LanguageTool.class);
        ListView list = languages.findViewById(ViewIds.j_lv_language);
        // A drawn frame lays out the list's rows before they are counted.
        frame(languages);
        assertEquals(2, list.getChildCount());
        assertEquals("English (United States)+", language(list.getChildAt(0)));
        assertEquals("한국어 (대한민국)", language(list.getChildAt(1)));
        // Picking Korean opens a new speech window and restarts recognition with "ko_KR".
        tap(list.getChildAt(1));
        assertNull(shown(LanguageTool.class));
        tool = shown(SpeechToolView.class);
        assertEquals("한국어 (대한민국)", ((TextView) tool.findViewById(ViewIds.j_tv_voice_language)).getText().toString().trim());
        assertEquals("ko_KR", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Five seconds after the end of speech the tool closes.
        recognizer().triggerOnEndOfSpeech();
        // At 4900 ms the window is still shown; 100 ms more reaches the five seconds, and the
        // window closes and the button is released.
        KeyboardHost.idleFor(4900);
        assertNotNull(shown(SpeechToolView.class));
        KeyboardHost.idleFor(100);
        assertNull(shown(SpeechToolView.class));
        assertFalse(button.pressed);
    }

    @Test
    public void voiceInputErrorsAndListeningInTheBackground() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyRegion button = toolbar("VOICEINPUT");
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        // An error shows a toast, closes the window and releases the button.
        assertEquals("일치하는 항목이 없습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(shown(SpeechToolView.class));
        assertFalse(button.pressed);

        // The mic button takes the tool away but listening goes on until speech ends.
        toolbar("VOICEINPUT");
        // The mic button hides the window, but the recognizer keeps running and the button stays
        // pressed.
        tap(shown(SpeechToolView.class).findViewById(ViewIds.j_bt_voice_circle));
        assertNull(shown(SpeechToolView.class));
        recognizer().triggerOnResults(heard("hi"));
        assertEquals("hi", host.text());
        assertTrue(button.pressed);
        recognizer().triggerOnEndOfSpeech();
        KeyboardHost.idle();
        // Without a window, the end of speech destroys the recognizer at once, with no five-second
        // wait, and releases the button.
        assertTrue(recognizer().isDestroyed());
        assertFalse(button.pressed);
    }
}
