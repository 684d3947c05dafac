/*
 * Drives the input method guide under Robolectric in two keyboard states. With the keyboard not
 * enabled, a two-page pager starts on page 0 and its first button opens the system input method
 * settings. Once the keyboard is enabled but not default, a fresh guide starts on page 1. With the
 * keyboard enabled and default, the first launch stores opGuideShown as "true" and starts the
 * language, theme and settings screens, while a later launch starts only settings.
 */
package rcs.akbd.imguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.rcs.velrorex.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.set.activity.SettingActivity;
import rcs.akbd.theme.activity.GudieThemeActivity;

@RunWith(RobolectricTestRunner.class)
public class ImGuideActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Enables this package's input method and, when chosen, makes it the default one. */
    private void enableKeyboard(boolean chosen) {
        // The service class is named by string; InputMethodInfo.getId() is built from the package
        // and service names, and that id is what DEFAULT_INPUT_METHOD must hold for the keyboard
        // to count as chosen.
        InputMethodInfo info = new InputMethodInfo(context.getPackageName(),
                "rcs.akbd.imservice.AService", "Velrorex Keyboard", null);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
        if (chosen) {
            Settings.Secure.putString(context.getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        }
    }

    private ImGuideActivity launch() {
        // Builds the guide with the package's launch intent, as a start from the launcher would
        // give it.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(ImGuideActivity.class, launcher).setup().get();
    }

    @Test
    public void guideShowsItsTwoPagesUntilTheKeyboardIsEnabledAndChosen() {
        ImGuideActivity guide = Robolectric.buildActivity(ImGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.ak_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // performClick returns true only when a click listener is attached, so this also checks
        // that the button is wired.
        assertTrue(guide.findViewById(R.id.ak_imeguidefragment1_btn_startLangAndInputActivity).performClick());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());

        // Enabled but not chosen: the guide moves to the picker page when it comes back.
        enableKeyboard(false);
        // A second guide is built after the change, so it is created with the keyboard already
        // enabled.
        ImGuideActivity again = Robolectric.buildActivity(ImGuideActivity.class).setup().get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.ak_viewPager)).getCurrentItem());
    }

    @Test
    public void firstLaunchWithTheKeyboardChosenOpensTheSetupScreensThenOnlyTheSettings() {
        enableKeyboard(true);
        ImGuideActivity guide = launch();
        // With the keyboard chosen, the guide finishes during setup instead of staying on its
        // pages.
        assertTrue(guide.isFinishing());
        ShadowActivity first = shadowOf(guide);
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(context).getString("opGuideShown", "false"));
        // Robolectric hands the started activities back newest first.
        assertEquals(LanguageActivity.class.getName(), first.getNextStartedActivity().getComponent().getClassName());
        assertEquals(GudieThemeActivity.class.getName(), first.getNextStartedActivity().getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), first.getNextStartedActivity().getComponent().getClassName());

        // This launch follows the first in the same test, so opGuideShown is already "true";
        // assertNull shows that nothing beyond SettingActivity was started.
        ShadowActivity next = shadowOf(launch());
        assertEquals(SettingActivity.class.getName(), next.getNextStartedActivity().getComponent().getClassName());
        assertNull(next.getNextStartedActivity());
    }
}
