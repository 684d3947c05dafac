/*
 * Checks the toolbar row of the candidate bar: dragging tools in the reorder window, saving the
 * order, and what the buttons do. The order is read back from the row's button labels with row,
 * and from the "opToolOrder" preference, where the labels are joined by "@". reorder simulates a
 * long-press drag in whichever reorder window is shown, then scrolls to the save slot and taps it.
 * The second test toggles the number pad and checks the activity intents that the other buttons
 * start.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.rcs.velrorex.R;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.akbd.imservice.toolbar.ReorderToolbar;
import rcs.akbd.imservice.toolbar.ToolbarReorderView;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.set.activity.EffectActivity;
import rcs.akbd.set.activity.SangdanbarActivity;
import rcs.akbd.set.activity.SettingActivity;
import rcs.akbd.set.activity.SymbolEditorLinkActivity;
import rcs.akbd.theme.activity.PakageActivity;
import rcs.keyboard.tool.ClipboardTool;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest extends ToolTest {

    /**
     * The labels after the first three tools, each followed by a space, so they can be appended to
     * any order of the first three.
     */
    static final String REST = "VOICEINPUT KEYBOARDSELECT THEMESELECT RESIZE ENJOYTEXT SYMBOL EFFECTSETTING UPPERBAR FONTSIZE SETTING SUNSER ";

    /**
     * Builds the same form as REST: each label followed by a space.
     */
    String row() {
        StringBuilder row = new StringBuilder();
        for (KeyRegion button : toolRow()) {
            row.append(button.label).append(' ');
        }
        return row.toString();
    }

    /**
     * In the reorder window: holds a slot until it lifts and drags it right by whole slots, then
     * scrolls to the last slot, the save button, and taps it.
     */
    void reorder(View window, int slot, int slots) {
        // Slot views are found as an offset from imageView0, so their ids are taken to be
        // consecutive.
        View from = window.findViewById(R.id.imageView0 + slot);
        touch(from, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        // A full second of holding lets the slot lift before it is moved.
        KeyboardHost.idleFor(1000);
        for (int i = 1; i <= slots; i++) {
            // A fraction of 0.5 + i lands on the centre of the i-th slot to the right, provided
            // the slots are as wide as the one dragged.
            touch(from, MotionEvent.ACTION_MOVE, 0.5f + i, 0.5f);
        }
        touch(from, MotionEvent.ACTION_UP, 0.5f + slots, 0.5f);
        View scroll = window.findViewById(R.id.scrollview);
        // Swipes left until the scroll offset stops changing, i.e. the end of the row. Starting x
        // at -1 makes the loop run at least once.
        for (int x = -1; x != scroll.getScrollX(); ) {
            x = scroll.getScrollX();
            for (float at = 0.9f; at > 0; at -= 0.4f) {
                touch(scroll, at > 0.8f ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, at, 0.5f);
            }
            touch(scroll, MotionEvent.ACTION_UP, 0.1f, 0.5f);
        }
        // imageView13 is the save button in the last slot.
        tap(window.findViewById(R.id.imageView13));
    }

    @Test
    public void toolbarOrderIsDraggedSavedAndShown() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals("TEXTEDIT CLIPBOARD NUMBERPAD " + REST, row());
        // The tool row beside the candidates reorders in tool 21.
        toolbar("SUNSER");
        // Dragging slot 0 two slots right moves TEXTEDIT behind NUMBERPAD.
        reorder(shown(ToolbarReorderView.class), 0, 2);
        assertNull(shown(ToolbarReorderView.class));
        assertEquals("CLIPBOARD@NUMBERPAD@TEXTEDIT@" + REST.trim().replace(' ', '@'),
                PreferenceManager.getDefaultSharedPreferences(host.service).getString("opToolOrder", null));
        assertEquals("CLIPBOARD NUMBERPAD TEXTEDIT " + REST, row());
        KeyRegion first = toolRow()[0];
        // The tool opened follows the saved order: the first button is now the clipboard.
        host.tapBar(first.centerX, first.centerY);
        assertNotNull(shown(ClipboardTool.class));

        // Without candidates the tool row stands alone and reorders in tool 20.
        SymbolTest.option(host, "opAutoCompletion", "false");
        assertEquals("CLIPBOARD NUMBERPAD TEXTEDIT " + REST, row());
        toolbar("SUNSER");
        // Slot 1, now NUMBERPAD, moved one slot right swaps it with TEXTEDIT.
        reorder(shown(ReorderToolbar.class), 1, 1);
        assertNull(shown(ReorderToolbar.class));
        assertEquals("CLIPBOARD TEXTEDIT NUMBERPAD " + REST, row());
    }

    @Test
    public void numberPadToggleAndScreenButtons() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        KeyRegion numberPad = toolbar("NUMBERPAD");
        // The first tap switches to the symbol and number keypad and leaves the button pressed;
        // the second returns to Qwerty.
        assertEquals("opKeyboard.ak.SymbolNumber", host.keypad().name());
        assertTrue(numberPad.pressed);
        host.tap("7");
        toolbar("NUMBERPAD");
        assertEquals("opKeyboard.en_us.Qwerty", host.keypad().name());
        assertFalse(numberPad.pressed);
        // The "7" typed on the number pad stays in the field after switching back.
        assertEquals("7", host.text());

        // The other buttons open their screens in a task of their own, and are not left pressed.
        Class<?>[] screens = {LanguageActivity.class, PakageActivity.class, SymbolEditorLinkActivity.class,
                EffectActivity.class, SangdanbarActivity.class, SettingActivity.class};
        // Matched to screens by index.
        String[] keys = {"KEYBOARDSELECT", "THEMESELECT", "SYMBOL", "EFFECTSETTING", "UPPERBAR", "SETTING"};
        for (int i = 0; i < keys.length; i++) {
            assertFalse(keys[i], toolbar(keys[i]).pressed);
            // Takes the next intent started through the application; the flags must match exactly,
            // with no others set.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        }
    }
}
