/*
 * Opens the font size tool from the toolbar, presses its buttons, and checks after each step both
 * the step stored in preferences and the label size of the candidate bar. The size helper joins
 * the two into one string so each check compares both. Cancel goes back to the last saved step,
 * not to zero.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.akbd.util.Unit;
import rcs.keyboard.tool.FontSizeSetterTool;

@RunWith(RobolectricTestRunner.class)
public class FontSizeToolTest extends ToolTest {

    /** The stored size step and the candidate bar's label size, in dp above its base. */
    String size() {
        // The label size has the 18.5 dp base taken off, is divided by density and rounded, so
        // step n reads as "n n".
        return PreferenceManager.getDefaultSharedPreferences(host.service).getString("opFontSize", null) + " "
                + Math.round((host.service.candidatesView.getSgtLblPaint().getTextSize() - Unit.dpToPx(18.5f)) / Unit.density());
    }

    void press(int id) {
        tap(shown(FontSizeSetterTool.class).findViewById(id));
    }

    @Test
    public void fontSizeStepsAreSavedAndApplied() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals("0 0", size());
        KeyRegion button = toolbar("FONTSIZE");
        // The toolbar button stays pressed while the tool is open.
        assertTrue(button.pressed);
        press(ViewIds.ak_fontsizesetter_btn_up);
        press(ViewIds.ak_fontsizesetter_btn_up);
        assertEquals("2 2", size());
        press(ViewIds.ak_fontsizesetter_btn_down);
        assertEquals("1 1", size());
        press(ViewIds.ak_fontsizesetter_btn_restore);
        assertEquals("0 0", size());
        press(ViewIds.ak_fontsizesetter_btn_up);
        assertEquals("1 1", size());
        press(ViewIds.ak_fontsizesetter_btn_save);
        // Save closes the tool and releases the button.
        assertNull(shown(FontSizeSetterTool.class));
        assertFalse(button.pressed);

        // Cancel goes back to the size the tool opened with.
        toolbar("FONTSIZE");
        press(ViewIds.ak_fontsizesetter_btn_up);
        press(ViewIds.ak_fontsizesetter_btn_up);
        // The saved step 1 plus two presses gives 3.
        assertEquals("3 3", size());
        assertNotNull(shown(FontSizeSetterTool.class));
        press(ViewIds.ak_fontsizesetter_btn_cancel);
        assertNull(shown(FontSizeSetterTool.class));
        assertEquals("1 1", size());
    }
}
