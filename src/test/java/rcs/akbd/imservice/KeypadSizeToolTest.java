/*
 * Drives the keypad size tool opened from the toolbar's RESIZE button with simulated drags and
 * taps. It then checks the portrait and landscape size options saved in the default shared
 * preferences, and the keypad laid out from them. The inherited host field holds the running
 * keyboard, which the test starts itself; the toolbar and shown helpers come from ToolTest. The
 * steps depend on their order: each drag starts from the frame's current edges, so later positions
 * follow from the earlier resizes.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.keyboard.tool.KeypadSizeSetterTool;

@RunWith(RobolectricTestRunner.class)
public class KeypadSizeToolTest extends ToolTest {

    /**
     * Returns the saved string, or null when the key has never been written.
     */
    String option(String key) {
        return PreferenceManager.getDefaultSharedPreferences(host.service).getString(key, null);
    }

    /** Drags on the size tool from a point by the given distances. */
    static void drag(View tool, float x, float y, float dx, float dy) {
        // The move at the halfway point comes before the final one, so the tool sees a drag in
        // progress rather than a jump; the up event ends at the same point as the last move.
        KeyboardHost.touchAt(tool, MotionEvent.ACTION_DOWN, x, y);
        KeyboardHost.touchAt(tool, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        KeyboardHost.touchAt(tool, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        KeyboardHost.touchAt(tool, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    @Test
    public void keypadSizeAndPositionAreSavedAndApplied() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyRegion button = toolbar("RESIZE");
        KeypadSizeSetterTool tool = shown(KeypadSizeSetterTool.class);
        assertTrue(button.pressed);
        // The keypad's frame sits where the keyboard is; its corners drag on a 10 dp grid.
        View keypad = tool.findViewById(ViewIds.ak_sizeeditor_img_resize);
        // The frame's top sits 303 above the tool's bottom, the same value the restore button
        // writes back below.
        assertEquals(tool.getHeight() - 303, keypad.getTop());
        drag(tool, 5, keypad.getTop() + 5, 0, -33);
        assertEquals("344", option("opPortraitHeightPixels"));
        // The keypad view's height is the saved height scaled by this fixed ratio and truncated by
        // the cast: 344 / 3.880769 × 2.880769 ≈ 255.4, so 255.
        assertEquals((int) (344 / 3.880769 * 2.880769), host.service.keypadView.getHeight());
        drag(tool, keypad.getRight() - 5, keypad.getBottom() - 5, -44, 0);
        assertEquals("42", option("opPortraitPaddingRight"));
        // The p key's right edge plus one equals 320 minus the right padding, so 278 here.
        assertEquals(320 - 42, host.key("p").getRect().right + 1);
        // The move button shifts the keypad sideways.
        View move = tool.findViewById(ViewIds.ak_sizeeditor_btn_move);
        drag(tool, keypad.getLeft() + move.getLeft() + 5, keypad.getTop() + move.getTop() + 5, 23, 0);
        // The two paddings still add up to 42, so the move shifts the keypad without changing its
        // width.
        assertEquals("21", option("opPortraitPaddingLeft"));
        assertEquals("21", option("opPortraitPaddingRight"));
        assertEquals(21, host.key("q").getRect().left);
        tap(tool.findViewById(ViewIds.ak_sizeeditor_btn_restore));
        assertEquals("303", option("opPortraitHeightPixels"));
        assertEquals(0, host.key("q").getRect().left);
        tap(tool.findViewById(ViewIds.ak_sizeeditor_btn_hide));
        assertNull(shown(KeypadSizeSetterTool.class));
        assertFalse(button.pressed);

        // Landscape has sizes of its own.
        RuntimeEnvironment.setQualifiers("+land");
        host.service.onConfigurationChanged(host.service.getResources().getConfiguration());
        toolbar("RESIZE");
        tool = shown(KeypadSizeSetterTool.class);
        keypad = tool.findViewById(ViewIds.ak_sizeeditor_img_resize);
        drag(tool, keypad.getLeft() + 5, keypad.getTop() + 5, 20, -20);
        assertEquals("240", option("opLandscapeHeightPixels"));
        assertEquals("10", option("opLandscapePaddingLeft"));
        assertEquals(10, host.key("q").getRect().left);
        // Saving landscape values leaves the portrait height at the 303 restored earlier.
        assertEquals("303", option("opPortraitHeightPixels"));
        // A touch above the keypad closes the tool.
        KeyboardHost.touchAt(tool, MotionEvent.ACTION_DOWN, 10, 10);
        assertNull(shown(KeypadSizeSetterTool.class));
    }
}
