package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rcs.akbd.imservice.toolbar.CandidateBarView;
import rcs.akbd.util.Op;

@RunWith(RobolectricTestRunner.class)
public class OptionChangeTest extends KeyboardTest {

    @Test
    public void optionsTakeEffectWhileTheKeyboardRuns() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        AService service = host.service;

        // Keyboard options go to the keypad manager.
        SymbolTest.option(host, "opKeyboard.en_us.Dvorak", "true");
        SymbolTest.option(host, "opKeyboard.en_us.Qwerty", "false");
        assertEquals("opKeyboard.en_us.Dvorak", host.keypad().name());

        // The digit symbols and the bars are applied at once.
        int symbolKey = host.key("!").getKeyIndex();
        PreferenceManager.getDefaultSharedPreferences(service).edit().putString("opSymbol0_0", "#").commit();
        SymbolTest.option(host, "opSymbols", "#");
        assertEquals("#", host.keypad().getCurrentKeys()[symbolKey].getLabel());
        assertEquals(CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL, service.candidatesView.getmShowType());
        SymbolTest.option(host, "opNumberBar", "false");
        assertEquals(CandidateBarView.TYPE_SUGGEST_TOOL, service.candidatesView.getmShowType());

        // A new theme is drawn by every key; a new height lays the keypads out again.
        Drawable background = host.key("a").getBackground();
        SymbolTest.option(host, "opThemeNumber", "0");
        SymbolTest.option(host, "opTheme", "");
        assertNotSame(background, host.key("a").getBackground());
        int height = service.suggestView.getBounds().height();
        int bottom = host.key("space").getRect().bottom;
        SymbolTest.option(host, "opPortraitHeightPixels", String.valueOf(Op.opPortraitHeightPixels * 2));
        SymbolTest.option(host, "opKeypadSize", "");
        assertTrue(service.suggestView.getBounds().height() > height * 19 / 10);
        assertTrue(host.key("space").getRect().bottom > bottom * 19 / 10);

        // The symbol editor opens on the set asked for.
        service.sendBroadcast(new Intent("com.velrorex.intent.action.optionChanged")
                .putExtra("key", "opSymbolEditing").putExtra("symbolSetIdx", 2));
        KeyboardHost.idle();
        assertTrue(service.fuzzyPinyinConverter.isToolShown(12));

        // Restoring the options writes and loads the first-run defaults again.
        SymbolTest.option(host, "opVibration", "true");
        SymbolTest.option(host, "opOptionsRestoring", "");
        assertEquals(false, Op.opVibration);
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(service).getString("opVibration", ""));
        assertEquals(CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL, service.candidatesView.getmShowType());
    }
}
