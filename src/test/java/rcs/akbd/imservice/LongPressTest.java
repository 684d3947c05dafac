/*
 * Presses keys on the running keyboard with timed touches and reads what its preview window draws.
 * It covers key previews, the minikey popup after a long press, and the cursor key's repeating
 * hint. Time is moved on with KeyboardHost.idleFor, so each check depends on the delay passed
 * since the last touch.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.util.Unit;

@RunWith(RobolectricTestRunner.class)
public class LongPressTest extends KeyboardTest {

    /** The texts the preview window draws now: key previews or the minikeys of the popup. */
    static String preview(KeyboardHost host) {
        // The bitmap only gives the view somewhere to draw. The text is read back from the shadow
        // canvas's history of drawText calls, joined in drawing order, so an empty string means
        // nothing was drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888));
        host.service.previewView.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text);
        }
        return texts.toString();
    }

    @Test
    public void previewsMinikeysAndTheCursorHint() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyButton g = host.key("g");
        host.touch(MotionEvent.ACTION_DOWN, g);
        assertEquals("g", preview(host));
        host.touch(MotionEvent.ACTION_UP, g);
        // The preview stays up 60 ms after release and is gone by 100 ms.
        KeyboardHost.idleFor(60);
        assertEquals("g", preview(host));
        KeyboardHost.idleFor(40);
        assertEquals("", preview(host));

        SymbolTest.option(host, "opPreview", "false");
        SymbolTest.option(host, "opLongTabDelay", "300");
        SymbolTest.option(host, "opOutputAtPressed", "true");
        KeyButton k = host.key("k");
        // With opOutputAtPressed the letter goes in on touch down, and the up event adds nothing.
        host.touch(MotionEvent.ACTION_DOWN, k);
        assertEquals("", preview(host));
        assertEquals("gk", host.text());
        host.touch(MotionEvent.ACTION_UP, k);
        assertEquals("gk", host.text());

        // Held past opLongTabDelay, the full stop opens its minikeys; the finger picks one.
        KeyButton stop = host.key(".");
        host.touch(MotionEvent.ACTION_DOWN, stop);
        KeyboardHost.idleFor(250);
        assertEquals("", preview(host));
        // This makes 310 ms in total, past the 300 ms delay set above, so the popup now shows.
        KeyboardHost.idleFor(60);
        assertEquals(",?!':;", preview(host));
        int step = Unit.dpToPx(31);
        // A move 31 dp left of the full stop's center lands on the question mark.
        host.touch(MotionEvent.ACTION_MOVE, stop.getRect().centerX() - step, stop.getRect().centerY());
        host.touch(MotionEvent.ACTION_UP, stop.getRect().centerX() - step, stop.getRect().centerY());
        assertEquals("gk?", host.text());

        // The cursor key's hint sends an arrow key every 200 ms while the finger rests left of it.
        List<Integer> keys = new ArrayList<>();
        // Records the code of each key-down. The trailing false makes the listener always return
        // false, so the events still reach the field.
        host.field.setOnKeyListener((v, code, event) -> event.getAction() == KeyEvent.ACTION_DOWN && keys.add(code) && false);
        host.tap("symbol");
        KeyButton cursor = host.keypad().getCurrentKeys()[6];
        host.touch(MotionEvent.ACTION_DOWN, cursor);
        host.touch(MotionEvent.ACTION_MOVE, cursor.getRect().left - 5, cursor.getRect().centerY());
        KeyboardHost.idleFor(250);
        host.touch(MotionEvent.ACTION_UP, cursor.getRect().left - 5, cursor.getRect().centerY());
        KeyboardHost.idleFor(500);
        // Exactly two left arrows arrive, none after the finger lifts, and the text is unchanged.
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT), keys);
        assertEquals("gk?", host.text());
    }
}
