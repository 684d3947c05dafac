/*
 * Checks how the running keyboard moves between the enabled keypads: by the language key, by a
 * sideways drag on the spacebar, and across new input fields. Options are written through
 * SymbolTest.option, which broadcasts each change so the service reloads it before the next step.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

import android.text.InputType;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rcs.akbd.imservice.keyboard.KeyButton;

@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest extends KeyboardTest {

    static void swipeSpacebar(KeyboardHost host, int dx) {
        KeyButton space = host.key("space");
        // The drag starts at the spacebar's center and stays on its row. The three moves use
        // integer division, so dx = -70 gives -23, -46 and then -70.
        int x = space.getRect().centerX(), y = space.getRect().centerY();
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 3; step++) {
            host.touch(MotionEvent.ACTION_MOVE, x + dx * step / 3, y);
        }
        host.touch(MotionEvent.ACTION_UP, x + dx, y);
    }

    @Test
    public void languageKeyAndSpacebarSwipeMoveBetweenTheEnabledKeypads() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        SymbolTest.option(host, "opKeyboard.en_us.3x4", "true");
        SymbolTest.option(host, "opKeyboard.en_us.Dvorak", "true");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());

        host.tap("language");
        assertEquals("opKeyboard.en_us.3x4", host.keypad().name());
        host.tap("language");
        assertEquals("opKeyboard.en_us.Dvorak", host.keypad().name());
        host.tap("language");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());

        // Once typed in, the language key goes back to the keypad used before.
        host.tap("q", "language", "space", "language");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());

        // The spacebar dragged left shows the next keypad, dragged right the previous one.
        swipeSpacebar(host, -70);
        assertEquals("opKeyboard.en_us.3x4", host.keypad().name());
        swipeSpacebar(host, 70);
        // Two steps back from 3x4 pass Qwerty and wrap round to Dvorak.
        swipeSpacebar(host, 70);
        assertEquals("opKeyboard.en_us.Dvorak", host.keypad().name());

        // Without opSpacebarSwipe the spacebar only types a space.
        SymbolTest.option(host, "opSpacebarSwipe", "false");
        swipeSpacebar(host, -50);
        assertEquals("opKeyboard.en_us.Dvorak", host.keypad().name());
        // The q and two spaces: one typed on 3x4 above and one from this swipe.
        assertEquals("q  ", host.text());
    }

    @Test
    public void theLanguageChosenStaysOnTheFieldsThatFollow() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        SymbolTest.option(host, "opLanguagePack.ko_kr", "true");
        host.keyboard("opKeyboard.ko_kr.Qwerty");
        host.field(InputType.TYPE_CLASS_TEXT, 0);
        // A fresh text field keeps the Korean keypad chosen on the previous one.
        assertEquals("opKeyboard.ko_kr.Qwerty", host.keypad().name());

        // Turning that pack off on a number field keeps the number keypad working.
        host.field(InputType.TYPE_CLASS_NUMBER, 0);
        SymbolTest.option(host, "opLanguagePack.ko_kr", "false");
        host.tap("7");
        assertEquals("7", host.text());
    }
}
