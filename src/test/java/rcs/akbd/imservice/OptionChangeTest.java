package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;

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

        // The digit symbols and the bars are applied at once.
        int symbolKey = host.key("!").getKeyIndex();
        PreferenceManager.getDefaultSharedPreferences(service).edit().putString("opSymbol0_0", "#").commit();
        SymbolTest.option(host, "opSymbols", "#");
        assertEquals("#", host.keypad().getCurrentKeys()[symbolKey].getLabel());
        assertEquals(CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL, service.candidatesView.getmShowType());
        SymbolTest.option(host, "opNumberBar", "false");
        assertEquals(CandidateBarView.TYPE_SUGGEST_TOOL, service.candidatesView.getmShowType());

        // Restoring the options writes and loads the first-run defaults again.
        SymbolTest.option(host, "opVibration", "true");
        SymbolTest.option(host, "opOptionsRestoring", "");
        assertEquals(false, Op.opVibration);
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(service).getString("opVibration", ""));
        assertEquals(CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL, service.candidatesView.getmShowType());
    }
}
