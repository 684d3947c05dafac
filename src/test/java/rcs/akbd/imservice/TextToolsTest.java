/*
 * Drives the text editing and clipboard tool windows of a running keyboard with touches, then
 * checks the field, the system clipboard and the stored clipboard rows. Each test first builds a
 * KeyboardHost, because the inherited helpers all reach the keyboard through host. The tool is
 * opened with toolbar, which returns the toolbar button whose pressed flag the test follows, and
 * its window is found with shown. hold presses long enough for repeats to fire. entries and texts
 * read the clipboard page on screen, while rows reads clip.db directly, so the screen and the
 * stored state can be compared.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.keyboard.tool.ClipboardTool;
import rcs.keyboard.tool.TextEditTool;

/** The text editing and clipboard tools; text is laid out for real, so cursor moves follow it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsTest extends ToolTest {

    /**
     * Takes the text of the first item of the primary clip, so a clip must already have been set.
     */
    static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
                .getText().toString();
    }

    /** Holds a finger on a view for the given time. */
    static void hold(View view, float fx, float fy, int ms) {
        // Down and up land at the same point, with the given milliseconds of looper time between
        // them, so only repeating actions fire while the finger rests.
        touch(view, MotionEvent.ACTION_DOWN, fx, fy);
        KeyboardHost.idleFor(ms);
        touch(view, MotionEvent.ACTION_UP, fx, fy);
    }

    @Test
    public void textEditingMovesSelectsCopiesAndDeletes() throws Exception {
        // The field starts as "one two" with the cursor at its end, 7.
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.field.setText("one two");
        host.field.setSelection(7);
        // The returned region is kept so the same button's pressed flag can be checked when the
        // tool closes.
        KeyRegion button = toolbar("TEXTEDIT");
        TextEditTool tool = shown(TextEditTool.class);
        assertTrue(button.pressed);
        // The tool covers the keyboard below the toolbar.
        assertEquals(host.service.keypadView.getHeight() + host.service.candidatesView.getHeight() - button.bottom,
                tool.getHeight(), 1);

        // The cursor pad moves every 100 ms while held: three moves left, then three right in
        // select mode, which holds shift.
        View pad = tool.findViewById(ViewIds.j_vw_textedit_Currsor);
        // Holding the left edge for 250 ms gives three moves, so the cursor goes from 7 to 4, just
        // before "two".
        hold(pad, 0.05f, 0.5f, 250);
        assertEquals(4, host.field.getSelectionStart());
        tap(tool.findViewById(ViewIds.j_bt_textedit_select));
        // Select mode keeps the anchor at 4, so three moves right select characters 4 to 7.
        hold(pad, 0.95f, 0.5f, 250);
        assertEquals("two", host.field.getText().subSequence(host.field.getSelectionStart(), host.field.getSelectionEnd()).toString());
        tap(tool.findViewById(ViewIds.j_bt_textedit_copy));
        assertEquals("two", clip(host.service));
        // Leaving select mode collapses the selection to a cursor.
        tap(tool.findViewById(ViewIds.j_bt_textedit_select));
        assertEquals(host.field.getSelectionStart(), host.field.getSelectionEnd());

        tap(tool.findViewById(ViewIds.j_bt_textedit_all_select));
        // Select all followed by cut empties the field and puts the whole text on the clipboard.
        tap(tool.findViewById(ViewIds.j_bt_textedit_cut));
        assertEquals("", host.text());
        assertEquals("one two", clip(host.service));
        tap(tool.findViewById(ViewIds.j_bt_textedit_paste));
        assertEquals("one two", host.text());
        // Delete repeats too.
        hold(tool.findViewById(ViewIds.j_bt_textedit_del), 0.5f, 0.5f, 250);
        // Three repeats at the end of "one two" remove "two" and leave "one ".
        assertEquals("one ", host.text());

        // Closing both removes the window and releases the toolbar button.
        tap(tool.findViewById(ViewIds.j_bt_textedit_close));
        assertNull(shown(TextEditTool.class));
        assertFalse(button.pressed);
    }

    /** The entries of the clipboard tool's page on screen. */
    static List<ViewGroup> entries(ClipboardTool tool) {
        // Idles first, so pending page and list updates are on screen before they are read.
        KeyboardHost.idle();
        ViewGroup pager = tool.findViewById(ViewIds.j_vp_viewpager);
        List<ViewGroup> entries = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page counts only when its left edge equals the pager's scroll offset, i.e. it is
            // the page now in view; for any other page the inner loop runs zero times. At most six
            // slots are read per page.
            for (int k = 0; page.getLeft() == pager.getScrollX() && k < 6; k++) {
                // Slot views are looked up by resource name, "j_fl_content_chcek_" followed by the
                // slot number.
                ViewGroup entry = page.findViewById(tool.getResources().getIdentifier("j_fl_content_chcek_" + k, "id",
                        tool.getContext().getPackageName()));
                // Unused slots on a page that is not full are hidden and left out.
                if (entry.getVisibility() == View.VISIBLE) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    /** The entries' texts, a marked one followed by +. */
    static String texts(ClipboardTool tool) {
        StringBuilder texts = new StringBuilder();
        for (ViewGroup entry : entries(tool)) {
            // Child 0 holds the text and child 1 the check box, so a marked "a" after "b" reads "b
            // a+ ".
            texts.append(((TextView) entry.getChildAt(0)).getText()).append(((CheckBox) entry.getChildAt(1)).isChecked() ? "+ " : " ");
        }
        return texts.toString();
    }

    /** The rows of clip.db in the order they were added, a locked one followed by +. */
    static String rows(Context context) {
        // The database file is read directly and read-only, so the result shows what is stored
        // rather than what the window shows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("clip.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        StringBuilder rows = new StringBuilder();
        // Ordering by _id gives insertion order, and a lock value of 1 adds "+".
        try (Cursor c = db.rawQuery("SELECT word, lock FROM tb_clipboard ORDER BY _id", null)) {
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append(c.getInt(1) == 1 ? "+ " : " ");
            }
        }
        db.close();
        return rows.toString();
    }

    @Test
    public void clipboardKeepsCopiesInPagesInsertsLocksAndDeletes() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        ClipboardManager clipboard = (ClipboardManager) host.service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Eight copies with "a" repeated: the second "a" adds no new row, and "a" stays first, so
        // seven rows remain.
        for (String text : new String[] {"a", "b", "c", "d", "e", "f", "a", "g"}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
        assertEquals("a b c d e f g ", rows(host.service));

        // Six to a page, newest first, a dot for each page; a copy while it shows is listed too.
        KeyRegion button = toolbar("CLIPBOARD");
        ClipboardTool tool = shown(ClipboardTool.class);
        assertTrue(button.pressed);
        // Newest first, six to a page: "g" to "b" fill page one and "a" goes to page two.
        assertEquals("g f e d c b ", texts(tool));
        clipboard.setPrimaryClip(ClipData.newPlainText("", "h"));
        // A copy made while the tool is open goes to the top and pushes "b" onto the next page.
        assertEquals("h g f e d c ", texts(tool));
        // Two page dots, one for each page.
        assertEquals(2, ((ViewGroup) tool.findViewById(ViewIds.j_ll_clip_pager)).getChildCount());
        View pager = tool.findViewById(ViewIds.j_vp_viewpager);
        // The swipe goes down at 0.9, then moves to about 0.5 and 0.1, stopping once x passes 0,
        // with 20 ms between steps.
        for (float x = 0.9f; x > 0; x -= 0.4f) {
            touch(pager, x > 0.8f ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, 0.5f);
            KeyboardHost.idleFor(20);
        }
        touch(pager, MotionEvent.ACTION_UP, 0.1f, 0.5f);
        // After the lift, a second of looper time and two drawn frames let the pager finish
        // scrolling to page two.
        KeyboardHost.idleFor(1000);
        frame(tool);
        frame(tool);
        assertEquals("b a ", texts(tool));
        // Entry 1 on page two is "a", and tapping it types it into the field.
        tap(entries(tool).get(1));
        assertEquals("a", host.text());

        // Lock marks entries to keep; delete removes the marked ones that are not locked.
        tap(tool.findViewById(ViewIds.j_bt_clip_lock));
        // In lock mode a tap marks the entry, shown as "a+".
        tap(entries(tool).get(1));
        assertEquals("b a+ ", texts(tool));
        tap(tool.findViewById(ViewIds.j_bt_clip_ok));
        // OK stores the lock on "a"; "h" appears as the newest row, at the end.
        assertEquals("a+ b c d e f g h ", rows(host.service));
        tap(tool.findViewById(ViewIds.j_bt_clip_delete));
        // The check-all box marks every entry, including "b" on the other page: after OK, only the
        // locked "a" is left in the table.
        tap(tool.findViewById(ViewIds.j_cb_clip_t_chk));
        assertEquals("h+ g+ f+ e+ d+ c+ ", texts(tool));
        tap(tool.findViewById(ViewIds.j_bt_clip_ok));
        assertEquals("a+ ", rows(host.service));
        assertEquals("a ", texts(tool));

        // Closing releases the toolbar button, as it does for the text tool.
        tap(tool.findViewById(ViewIds.j_bt_clip_close));
        assertNull(shown(ClipboardTool.class));
        assertFalse(button.pressed);
    }
}
