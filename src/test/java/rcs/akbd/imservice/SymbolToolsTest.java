package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.velrorex.resids.ViewIds;

import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.keyboard.tool.SymbolEditor;
import rcs.keyboard.tool.SymbolPicker;

@RunWith(RobolectricTestRunner.class)
public class SymbolToolsTest extends ToolTest {

    /** The i-th symbol key of the picker or field of the editor. */
    static TextView symbol(View tool, int i) {
        String name = (tool instanceof SymbolPicker ? "ak_symbolpicker_btn_symbol_" : "ak_symboleditor_edt_symbol_") + i;
        return tool.findViewById(tool.getResources().getIdentifier(name, "id", tool.getContext().getPackageName()));
    }

    static String symbols(View tool) {
        StringBuilder symbols = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            symbols.append(symbol(tool, i).getText());
        }
        return symbols.toString();
    }

    SymbolPicker longPress(KeyButton key) {
        host.longPress(key);
        return shown(SymbolPicker.class);
    }

    @Test
    public void symbolsArePickedAndTheirSetsEdited() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // A long press on the symbol key opens its set above it; a tap inserts a symbol.
        KeyButton key = host.key("!");
        SymbolPicker picker = longPress(key);
        assertEquals("!@#$%^&*()-+", symbols(picker));
        assertEquals("", host.text());
        tap(symbol(picker, 3));
        assertNull(shown(SymbolPicker.class));
        assertEquals("$", host.text());

        // The picker's edit button opens the set in the editor; saving stores it and the key shows it.
        tap(longPress(key).findViewById(ViewIds.ak_symbolpicker_btn_edit));
        assertNull(shown(SymbolPicker.class));
        SymbolEditor editor = shown(SymbolEditor.class);
        assertEquals("!@#$%^&*()-+", symbols(editor));
        symbol(editor, 0).setText("¡");
        tap(editor.findViewById(ViewIds.ak_symboleditor_btn_save));
        assertNull(shown(SymbolEditor.class));
        assertEquals("¡", PreferenceManager.getDefaultSharedPreferences(host.service).getString("opSymbol0_0", null));
        assertEquals("¡", key.getLabel());

        // The symbol settings ask for a set by broadcast; the editor restores it from resources.
        host.service.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged")
                .putExtra("key", "opSymbolEditing").putExtra("symbolSetIdx", 0));
        KeyboardHost.idle();
        editor = shown(SymbolEditor.class);
        assertEquals("¡@#$%^&*()-+", symbols(editor));
        tap(editor.findViewById(ViewIds.ak_symboleditor_btn_restore));
        PhraseToolsTest.confirm("Restore defaults");
        assertEquals("!@#$%^&*()-+", symbols(editor));
        tap(editor.findViewById(ViewIds.ak_symboleditor_btn_save));
        assertEquals("!", PreferenceManager.getDefaultSharedPreferences(host.service).getString("opSymbol0_0", null));
        assertEquals("!", key.getLabel());
        assertEquals("$", host.text());
    }
}
