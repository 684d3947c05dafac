package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.keyboard.tool.TextEditTool;

/** The text editing and clipboard tools; text is laid out for real, so cursor moves follow it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsTest extends ToolTest {

    static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
                .getText().toString();
    }

    /** Holds a finger on a view for the given time. */
    static void hold(View view, float fx, float fy, int ms) {
        touch(view, MotionEvent.ACTION_DOWN, fx, fy);
        LongPressTest.idleFor(ms);
        touch(view, MotionEvent.ACTION_UP, fx, fy);
    }

    @Test
    public void textEditingMovesSelectsCopiesAndDeletes() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.field.setText("one two");
        host.field.setSelection(7);
        KeyRegion button = toolbar("TEXTEDIT");
        TextEditTool tool = shown(TextEditTool.class);
        assertTrue(button.pressed);
        // The tool covers the keyboard below the toolbar.
        assertEquals(host.service.suggestView.getHeight() + host.service.candidatesView.getHeight() - button.bottom,
                tool.getHeight(), 1);

        // The cursor pad moves every 100 ms while held: three moves left, then three right in
        // select mode, which holds shift.
        View pad = tool.findViewById(ViewIds.j_vw_textedit_Currsor);
        hold(pad, 0.05f, 0.5f, 250);
        assertEquals(4, host.field.getSelectionStart());
        tap(tool.findViewById(ViewIds.j_bt_textedit_select));
        hold(pad, 0.95f, 0.5f, 250);
        assertEquals("two", host.field.getText().subSequence(host.field.getSelectionStart(), host.field.getSelectionEnd()).toString());
        tap(tool.findViewById(ViewIds.j_bt_textedit_copy));
        assertEquals("two", clip(host.service));
        tap(tool.findViewById(ViewIds.j_bt_textedit_select));
        assertEquals(host.field.getSelectionStart(), host.field.getSelectionEnd());

        tap(tool.findViewById(ViewIds.j_bt_textedit_all_select));
        tap(tool.findViewById(ViewIds.j_bt_textedit_cut));
        assertEquals("", host.text());
        assertEquals("one two", clip(host.service));
        tap(tool.findViewById(ViewIds.j_bt_textedit_paste));
        assertEquals("one two", host.text());
        // Delete repeats too.
        hold(tool.findViewById(ViewIds.j_bt_textedit_del), 0.5f, 0.5f, 250);
        assertEquals("one ", host.text());

        tap(tool.findViewById(ViewIds.j_bt_textedit_close));
        assertNull(shown(TextEditTool.class));
        assertFalse(button.pressed);
    }
}
