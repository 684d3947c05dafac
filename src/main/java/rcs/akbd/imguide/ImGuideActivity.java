/*
 * Guides the user through switching on this package's input method and then selecting it, and
 * afterwards hands off to the setup screens. onCreate checks both conditions. If both already
 * hold, it launches the setup screens and finishes; otherwise it builds a two-page pager with an
 * enable page and a pick page. onPostResume and onWindowFocusChanged repeat the check each time
 * control comes back. They move the pager to the step still missing, or launch the setup screens
 * and finish once both conditions hold. The guideShown flag, set by launchSetupScreens, stops
 * those repeats.
 */
package rcs.akbd.imguide;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.rcs.velrorex.R;

import java.util.List;

import rcs.akbd.imservice.feedback.ResourceInstaller;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.set.activity.SettingActivity;
import rcs.akbd.theme.activity.GudieThemeActivity;
import rcs.akbd.util.MethodCallLogger;

public final class ImGuideActivity extends FragmentActivity {

    private ViewPager pager;

    private boolean guideShown;

    /**
     * On the first run, tracked by the string preference opGuideShown, it opens the settings,
     * theme and language screens in turn with a 100 ms pause between starts. Later runs open only
     * the settings screen. Every start uses FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void launchSetupScreens() {
        MethodCallLogger.d();
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String guideShown = prefs.getString("opGuideShown", "false");

            // Only the exact string "false" counts as a first run; with no stored value the
            // default "false" applies, and any other stored string takes the settings-only branch.
            if (guideShown.equals("false")) {
                // The preference is committed before any screen starts, so if a start throws,
                // later runs still take the settings-only branch.
                prefs.edit().putString("opGuideShown", "true").commit();

                startActivity(new Intent(this, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                Thread.sleep(100);

                startActivity(new Intent(this, GudieThemeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                Thread.sleep(100);

                startActivity(new Intent(this, LanguageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                startActivity(new Intent(this, SettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }

            // Set only after the starts succeed. It keeps onPostResume() and onWindowFocusChanged from
            // launching the screens a second time.
            this.guideShown = true;
        } catch (Exception ex) {
            // A failed start leaves guideShown false, so the next resume or focus change tries the
            // launch again.
            ex.printStackTrace();
        }
    }

    /**
     * True when any enabled input method belongs to this app's package, meaning the user has
     * switched the keyboard on in system settings.
     */
    private boolean isImeEnabled() {
        MethodCallLogger.d();

        String packageName = this.getPackageName();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> ims = imm.getEnabledInputMethodList();

        for (InputMethodInfo info : ims) {
            if (info.getPackageName().equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * True only when one of this package's enabled methods has an id equal to the system's default
     * input method id, that is, when it is the keyboard currently selected.
     */
    private boolean isImeSelected() {
        MethodCallLogger.d();

        String packageName = this.getPackageName();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> imis = imm.getEnabledInputMethodList();
        // If this secure setting is null, no id equals it and the method returns false.
        String selectedMethodId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        for (InputMethodInfo info : imis) {
            if (info.getPackageName().equals(packageName)
                    && info.getId().equals(selectedMethodId))
                return true;
        }

        return false;
    }

    @Override
    protected void onPostResume() {
        MethodCallLogger.d();

        super.onPostResume();

        // The checks run again here because the user changes them outside this activity. Switching
        // on comes before selecting, so a keyboard that is not on shows page 0 (activation), and
        // one that is on but not selected shows page 1 (picker).
        if (!this.guideShown) {
            if (isImeEnabled() && isImeSelected()) {
                launchSetupScreens();
                finish();
            } else if (!isImeEnabled()) {
                pager.setCurrentItem(0);
            } else if (!isImeSelected()) {
                pager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodCallLogger.d();

        super.onCreate(savedInstanceState);

        ResourceInstaller.initDefaults(this);

        // When the keyboard is already on and selected, the guide is skipped: no layout is set,
        // and the activity finishes right after starting the setup screens.
        if (isImeEnabled() && isImeSelected()) {
            launchSetupScreens();
            finish();
        } else {
            setContentView(R.layout.ak_imguideactivity_base);

            pager = (ViewPager) findViewById(R.id.ak_viewPager);

            GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
            // The page order matches the indexes used by the resume and focus checks: 0 switches
            // the keyboard on and 1 picks it.
            pagerAdapter.pages = new Fragment[]{
                    new ActivationFragment(),
                    new InputMethodPickerFragment()
            };

            pager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        MethodCallLogger.d();

        super.onWindowFocusChanged(hasFocus);

        // Repeats the onPostResume check on focus changes, so a change made while the activity
        // stays resumed, such as through a dialog shown over it, still advances the guide.
        if (!this.guideShown) {
            if (isImeEnabled() && isImeSelected()) {
                launchSetupScreens();
                finish();
            } else if (!isImeEnabled()) {
                pager.setCurrentItem(0);
            } else if (!isImeSelected()) {
                pager.setCurrentItem(1);
            }
        }
    }
}
