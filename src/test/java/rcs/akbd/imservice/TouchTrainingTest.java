package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rcs.akbd.imservice.keyboard.KeyButton;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchTrainingTest extends KeyboardTest {

    static int pixel(KeyboardHost host, int x, int y) {
        return KeyboardHost.draw(host.service.keypadView).getPixel(x, y);
    }

    @Test
    public void trainedTouchAreasAreSavedRestoredAndReset() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyButton g = host.key("g");
        // Just right of g's edge: outside every touch area at first, so the rectangles decide (h).
        int x = g.getRect().right + 1, y = g.getRect().centerY();
        host.tapAt(x, y);

        // Touches on the right of g draw its area towards them, until the point above falls in it.
        for (int i = 0; i < 10; i++) {
            host.tapAt(g.getRect().right - 3, y);
        }
        host.tapAt(x, y);
        assertEquals("hggggggggggg", host.text());

        // Saved when the keyboard goes away, back after a restart.
        host.stop();
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyboardHost.settle();
        host.tapAt(x, y);
        assertEquals("g", host.text());

        // The overlays: key area outlines, and the touch log in blue until it is cleared.
        int edge = pixel(host, g.getRect().left, y);
        SymbolTest.option(host, "opTouchAreaDrawing", "true");
        SymbolTest.option(host, "opTouchLogDrawing", "true");
        int plain = pixel(host, 20, 20);
        host.tapAt(20, 20);
        assertEquals(0xFF0022FF, pixel(host, 20, 20));
        assertNotEquals(edge, pixel(host, g.getRect().left, y));
        SymbolTest.option(host, "opTouchLogClearing", "");
        assertEquals(plain, pixel(host, 20, 20));

        // Restoring the touch areas puts them back to the key centres.
        SymbolTest.option(host, "opTouchAreaRestoring", "");
        KeyboardHost.settle();
        host.tapAt(x, y);
        assertEquals("gqh", host.text());
    }
}
