/*
 * Types on the English Qwerty keypad through the host's key taps and checks the field text: shift,
 * caps lock, backspace, held repeat, and the enter key on single-line and multi-line fields.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rcs.akbd.imservice.keyboard.KeyButton;

@RunWith(RobolectricTestRunner.class)
public class TypingTest extends KeyboardTest {

    @Test
    public void englishTypingWithShiftCapsLockBackspaceSpaceAndEnter() throws Exception {
        // IME_ACTION_GO makes the enter key show "Go" and send that action.
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());
        assertEquals("Go", host.key("enter").getLabel());

        // Shift gives one capital; twice it locks capitals until a third press.
        host.tap("h", "i", "space", "shift", "T", "o", "shift", "shift", "M", "E", "shift", "x");
        // The shift before "T" capitalizes one letter; two shifts lock "M" and "E"; a third shift
        // unlocks, so "x" is lower case.
        assertEquals("hi ToMEx", host.text());
        host.tap("backspace");
        assertEquals("hi ToME", host.text());

        // Held, backspace repeats until it is lifted.
        KeyButton backspace = host.key("backspace");
        host.touch(MotionEvent.ACTION_DOWN, backspace);
        // Real time passes here and idle then runs the repeats that are due; from the seven
        // characters of "hi ToME", at least three must be deleted.
        Thread.sleep(700);
        KeyboardHost.idle();
        host.touch(MotionEvent.ACTION_UP, backspace);
        assertTrue(host.text(), host.text().length() <= 4);

        List<Integer> actions = new ArrayList<>();
        host.field.setOnEditorActionListener((v, action, event) -> actions.add(action));
        host.tap("enter");
        // Exactly one GO action reaches the field.
        assertEquals(List.of(EditorInfo.IME_ACTION_GO), actions);

        // On a multi-line field the same key shows the return icon and types a new line.
        host.field(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_GO);
        // A null label means the key shows its icon instead of text.
        assertEquals(null, host.key("enter").getLabel());
        int length = host.text().length();
        host.tap("enter");
        assertEquals("\n", host.text().substring(length));
    }
}
