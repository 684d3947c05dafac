package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.inputmethod.BaseInputConnection;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import rcs.akbd.R;
import rcs.akbd.imservice.toolbar.CandidateBarView;
import rcs.akbd.set.activity.AutoActivity;

/** The en_us pack through the running keyboard: suggestions, predictions, learning, formatting, pads. */
@RunWith(RobolectricTestRunner.class)
public class EnglishTest extends KeyboardTest {

    static final int TEXT = InputType.TYPE_CLASS_TEXT;
    static final int SENTENCES = TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;

    /** Runs the main thread's tasks due within 100 ms, then lets the word lookups end on their worker. */
    static void settle() throws InterruptedException {
        KeyboardHost.idleFor(100);
        KeyboardHost.settle();
    }

    List<String> words() throws InterruptedException {
        settle();
        return host.words();
    }

    void tapWord(String word) throws InterruptedException {
        settle();
        host.pick(word);
    }

    @Test
    public void suggestionsByPrefixInTheBarTheOptionsChoose() throws Exception {
        host = new KeyboardHost(TEXT, 0);
        settle();
        host.tap("t", "h", "a");
        assertEquals(List.of("that", "than", "that's", "thank", "thanks"), words());
        tapWord("thanks");
        assertEquals("thanks", host.text());

        // Without the number and tool bars the words have the strip to themselves.
        SymbolTest.option(host, "opNumberBar", "false");
        SymbolTest.option(host, "opToolBar", "false");
        assertEquals(CandidateBarView.TYPE_SUGGEST, host.service.candidatesView.getmShowType());
        host.tap("space", "h", "e", "l");
        tapWord("hello");
        assertEquals("thanks hello", host.text());

        // A password field gets no suggestions; the next text field has them again.
        host.field(TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 0);
        assertEquals(CandidateBarView.TYPE_NONE, host.service.candidatesView.getmShowType());
        host.field(TEXT, 0);
        host.field.setSelection(host.field.length());
        assertEquals(CandidateBarView.TYPE_SUGGEST, host.service.candidatesView.getmShowType());

        // With auto-completion off letters go straight into the field.
        SymbolTest.option(host, "opAutoCompletion", "false");
        SymbolTest.option(host, "opToolBar", "true");
        assertEquals(CandidateBarView.TYPE_TOOL, host.service.candidatesView.getmShowType());
        host.tap("space", "o", "k");
        assertEquals("thanks hello ok", host.text());
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(host.field.getText()));
    }

    @Test
    public void predictionsFollowTheWordCommitted() throws Exception {
        host = new KeyboardHost(TEXT, 0);
        settle();
        host.tap("t", "h", "a", "n", "k", "space");
        assertEquals(List.of("you"), words());

        // Input started again after the word and its space: its predictions, taken without a space.
        host.field(TEXT, 0);
        host.field.setSelection(host.field.length());
        assertEquals(List.of("you"), words());
        tapWord("you");
        assertEquals(List.of("are", "can", "have", "know", "want", "for"), words());
        tapWord("are");
        assertEquals("thank you are", host.text());
    }

    @Test
    public void collectedWordsAreSuggestedUntilTheDictionaryIsCleared() throws Exception {
        host = new KeyboardHost(TEXT, 0);
        settle();
        // Words typed are learned with the word before each, and suggested and predicted.
        SymbolTest.option(host, "opWordCollecting", "true");
        host.tap("z", "o", "r", "b", "space");
        settle();
        host.tap("q", "u", "x", "space");
        settle();
        host.tap("z", "o");
        tapWord("zorb");
        assertEquals(List.of("qux"), words());
        host.tap("space");

        // The settings' dictionary-clear dialog forgets them.
        AutoActivity settings = Robolectric.buildActivity(AutoActivity.class).setup().get();
        settings.findViewById(R.id.blankDialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dic_ok).performClick();
        KeyboardHost.idle();
        host.tap("space", "z", "o");
        assertEquals(List.of(), words());
        host.tap("r", "b", "space");
        assertEquals(List.of(), words());
    }

    @Test
    public void capitalsPunctuationAndReplacementFollowTheText() throws Exception {
        host = new KeyboardHost(SENTENCES, 0);
        settle();
        assertEquals(1, host.keypad().getMode());
        host.tap("W", "e", "space");
        assertEquals(0, host.keypad().getMode());

        // Two quick spaces end the sentence.
        SymbolTest.option(host, "opAutoPunctuation", "true");
        host.tap("g", "o", "space", "space");
        assertEquals("We go. ", host.text());
        assertEquals(1, host.keypad().getMode());

        // A mistyped word gives way to the closest known one when the separator comes.
        SymbolTest.option(host, "opAutoReplacement", "true");
        host.tap("I", "space", "l", "k", "e", "space", "i", "t", ".", "space");
        assertEquals("We go. I like it. ", host.text());
        assertEquals(1, host.keypad().getMode());

        host.field(TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS, 0);
        settle();
        assertEquals(2, host.keypad().getMode());
    }

    @Test
    public void multiTapPadsAndDvorakWithTheSlotsOfTheirGroups() throws Exception {
        host = new KeyboardHost(SENTENCES, 0);
        SymbolTest.option(host, "opKeyboard.en_us.3x4", "true");
        SymbolTest.option(host, "opKeyboard.en_us.Qwerty", "false");
        assertEquals("opKeyboard.en_us.3x4", host.keypad().name());
        settle();
        // A key pressed again cycles its letters, a capital too; space ends the letter.
        host.tap("GHI", "ghi", "def", "def", "jkl", "jkl", "jkl", "space", "jkl", "jkl", "jkl", "mno", "mno", "mno");
        host.tap("space", "space");
        assertEquals("Hello ", host.text());

        // Landscape takes the qwerty pads of the group, split or whole.
        RuntimeEnvironment.setQualifiers("+land");
        host.service.onConfigurationChanged(host.service.getResources().getConfiguration());
        assertEquals("opKeyboard.en_us.QwertyDivision", host.keypad().name());
        SymbolTest.option(host, "opLandscapeDivisionMode", "false");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());
        host.tap("a", "a");
        assertEquals("Hello aa", host.text());

        // Dvorak has its one pad in every slot; the center 3x4 pad is portrait's again.
        SymbolTest.option(host, "opKeyboard.en_us.Dvorak", "true");
        SymbolTest.option(host, "opKeyboard.en_us.3x4", "false");
        assertEquals("opKeyboard.en_us.Dvorak", host.keypad().name());
        SymbolTest.option(host, "opKeyboard.en_us.3x4Center", "true");
        RuntimeEnvironment.setQualifiers("+port");
        host.service.onConfigurationChanged(host.service.getResources().getConfiguration());
        assertEquals("opKeyboard.en_us.3x4Center", host.keypad().name());
        host.tap("space", "tuv", "tuv", "wxyz", "wxyz", "wxyz");
        assertEquals("Hello aa uy", host.text());
    }
}
