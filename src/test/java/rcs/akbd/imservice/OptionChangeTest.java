/*
 * Changes options while the keyboard runs and checks that the service picks them up. It covers
 * restoring the defaults, the height chosen in the size settings screen, and the phrase editor
 * opened from the auto-text settings. Settings activities are built with Robolectric and clicked
 * as a user would; KeyboardHost.idle then lets the service handle the change.
 */
package rcs.akbd.imservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.rcs.velrorex.R;

import rcs.akbd.imservice.toolbar.CandidateBarView;
import rcs.akbd.set.activity.AutoActivity;
import rcs.akbd.set.activity.SizeActivity;
import rcs.akbd.util.Op;
import rcs.keyboard.tool.CommonEditorView;

@RunWith(RobolectricTestRunner.class)
public class OptionChangeTest extends KeyboardTest {

    @Test
    public void optionsTakeEffectWhileTheKeyboardRuns() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        AService service = host.service;

        // Restoring the options writes and loads the first-run defaults again.
        SymbolTest.option(host, "opNumberBar", "false");
        SymbolTest.option(host, "opVibration", "true");
        SymbolTest.option(host, "opOptionsRestoring", "");
        // Both the loaded field and the stored string go back to false. The candidate bar shows
        // the number tool again, though opNumberBar was set to false just before.
        assertEquals(false, Op.opVibration);
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(service).getString("opVibration", ""));
        assertEquals(CandidateBarView.TYPE_NUMBER_SUGGEST_TOOL, service.candidatesView.getmShowType());
    }

    @Test
    public void theHeightDialogsOffsetSetsTheKeypadHeight() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        SizeActivity size = Robolectric.buildActivity(SizeActivity.class).setup().get();
        size.findViewById(R.id.showDialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio5).performClick();
        KeyboardHost.idle();
        // Offset 2 is two tenths above the default 302.7 dp; offset 0 is the default again.
        assertEquals("363", PreferenceManager.getDefaultSharedPreferences(host.service).getString("opPortraitHeightPixels", ""));
        // The keypad view height follows the saved height by the same ratio as in the size tool
        // test: about 269.46, truncated to 269.
        assertEquals((int) (363 / 3.880769 * 2.880769), host.service.keypadView.getHeight());
        size.findViewById(R.id.showDialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radio3).performClick();
        KeyboardHost.idle();
        // Offset 0 brings the loaded height back to 303.
        assertEquals(303, Op.opPortraitHeightPixels);
    }

    @Test
    public void editingPhrasesInTheSettingsOpensThePhraseEditor() throws Exception {
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        Robolectric.buildActivity(AutoActivity.class).setup().get().findViewById(R.id.editDialog).performClick();
        KeyboardHost.idle();
        assertNotNull(ToolTest.shown(CommonEditorView.class));
    }
}
