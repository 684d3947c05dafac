/*
 * Exercises the saved phrase list through the keyboard: the picker, opened by a long press on
 * enter or from the toolbar, and the editor reached from the picker. rows reads what a list shows
 * and saved reads what the preferences hold. Both return texts each ended by '|', so a whole list
 * compares to one string such as DEFAULTS. Editor changes reach the preferences only when the save
 * button closes the editor.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.velrorex.resids.ViewIds;

import rcs.keyboard.tool.CommonEditorView;
import rcs.keyboard.tool.CommonPickerView;
import rcs.keyboard.tool.ConfirmerTool;

@RunWith(RobolectricTestRunner.class)
public class PhraseToolsTest extends ToolTest {

    /**
     * The five default phrases, in the pipe-ended form that rows and saved produce.
     */
    static final String DEFAULTS = "Hello!|Thank you.|I am on my way.|Call you later.|See you soon.|";

    static String rows(ListView list, int textId) {
        StringBuilder rows = new StringBuilder();
        // Only the rows the list has laid out as children are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(((TextView) list.getChildAt(i).findViewById(textId)).getText()).append('|');
        }
        return rows.toString();
    }

    String saved() {
        SharedPreferences options = PreferenceManager.getDefaultSharedPreferences(host.service);
        StringBuilder phrases = new StringBuilder();
        // The count comes from opNumberOfCommons, read as a string; without it the loop runs zero
        // times and gives an empty string. Each phrase sits under opCommon plus its index.
        for (int i = 0; i < Integer.parseInt(options.getString("opNumberOfCommons", "0")); i++) {
            phrases.append(options.getString("opCommon" + i, null)).append('|');
        }
        return phrases.toString();
    }

    /** Opens the phrase editor from the toolbar's phrase picker. */
    CommonEditorView editor() {
        // Fails unless the toolbar's phrase button ends up pressed.
        assertTrue(toolbar("ENJOYTEXT").pressed);
        tap(shown(CommonPickerView.class).findViewById(ViewIds.ak_commonpicker_btn_edit));
        assertNull(shown(CommonPickerView.class));
        return shown(CommonEditorView.class);
    }

    /** Answers the confirmation the editor asks. */
    static void confirm(String title) {
        ConfirmerTool confirmer = shown(ConfirmerTool.class);
        assertEquals(title, ((TextView) confirmer.findViewById(ViewIds.ak_confirmer_txt_title)).getText());
        tap(confirmer.findViewById(ViewIds.ak_confirmer_btn_ok));
        assertNull(shown(ConfirmerTool.class));
    }

    @Test
    public void phrasesArePickedEditedAndRestored() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // A long press on enter opens the picker; a tap on a phrase inserts it.
        host.longPress(host.key("enter"));
        ListView list = shown(CommonPickerView.class).findViewById(ViewIds.ak_commonpicker_lst_commons);
        assertTrue(rows(list, ViewIds.ak_commonpicker_txt_common).startsWith("Hello!|Thank you.|I am on my way.|"));
        // The second row is Thank you.; the tap inserts it as the field's text and closes the
        // picker.
        tap(list.getChildAt(1));
        assertNull(shown(CommonPickerView.class));
        assertEquals("Thank you.", host.text());

        // The editor adds at the front, updates in place, deletes once confirmed, saves on close.
        CommonEditorView editor = editor();
        list = editor.findViewById(ViewIds.ak_commoneditor_lst_commons);
        assertEquals(DEFAULTS, rows(list, ViewIds.ak_commoneditor_edt_common));
        EditText add = editor.findViewById(ViewIds.ak_commoneditor_edt_add);
        tap(add);
        add.setText("On my way home");
        tap(editor.findViewById(ViewIds.ak_commoneditor_btn_add));
        EditText phrase = list.getChildAt(2).findViewById(ViewIds.ak_commoneditor_edt_common);
        tap(phrase);
        phrase.setText("Thanks a lot.");
        tap(list.getChildAt(2).findViewById(ViewIds.ak_commoneditor_btn_update));
        tap(list.getChildAt(3).findViewById(ViewIds.ak_commoneditor_btn_delete));
        confirm("Delete phrase");
        String edited = "On my way home|Hello!|Thanks a lot.|Call you later.|See you soon.|";
        assertEquals(edited, rows(list, ViewIds.ak_commoneditor_edt_common));
        tap(editor.findViewById(ViewIds.ak_commoneditor_btn_save));
        assertNull(shown(CommonEditorView.class));
        // Save writes the same five phrases, in the same order, to the preferences.
        assertEquals(edited, saved());

        editor = editor();
        tap(editor.findViewById(ViewIds.ak_commoneditor_btn_restore));
        confirm("Restore defaults");
        tap(editor.findViewById(ViewIds.ak_commoneditor_btn_save));
        // Restoring needs its own confirmation and a save before the defaults are stored.
        assertEquals(DEFAULTS, saved());
    }
}
