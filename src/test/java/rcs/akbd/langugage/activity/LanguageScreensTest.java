/*
 * Tests the language and keyboard settings screens, with the pack list served by a stub server.
 * Installed packs are marked by files named <version>.ver under the app's lang/<code> folder. On
 * and off states live in the "opLanguagePack.<code>" and "opKeyboard.<code>.<name>" preferences,
 * and SettingsTest.keys() lists the keys written, in order. row waits for the server's answer
 * before reading a list row. Download tests follow each row's ThemeData selected index, which is 0
 * before a pack is fetched, 1 once it is installed, and 2 when an update is offered.
 */
package rcs.akbd.langugage.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import rcs.akbd.StubServerRule;
import rcs.akbd.imservice.KeyboardHost;
import rcs.akbd.imservice.KeyboardTest;
import rcs.akbd.model.ThemeData;
import rcs.akbd.res.ResIds;
import rcs.akbd.res.StringIds;
import rcs.akbd.set.activity.SettingsTest;

@RunWith(RobolectricTestRunner.class)
public class LanguageScreensTest extends KeyboardTest {
	/**
	 * The app, its default preferences and its data folder are shared by every test; pack files
	 * are made under the data folder.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private final String data = app.getApplicationInfo().dataDir;

	/**
	 * The stub server answers the screens' requests; aFailedDownloadGivesTheButtonBack stops it.
	 */
	@Rule
	public final StubServerRule stub = new StubServerRule();

	/** What the first run leaves: the built-in English pack and the databases folder. */
	private void installBuiltInEnglish() throws Exception {
		// English marked as installed at version 1.08, plus the databases folder where downloaded
		// databases are moved.
		new File(data + "/lang/en_us").mkdirs();
		new File(data + "/lang/en_us/1.08.ver").createNewFile();
		new File(data + "/databases").mkdirs();
	}

	private static View row(ListView list, int position, int id) throws InterruptedException {
		// Runs posted main-thread work first, then waits until the list has more than position
		// rows.
		shadowOf(Looper.getMainLooper()).idle();
		// the rows come once the server's answer is in
		StubServerRule.idleUntil(() -> list.getChildCount() > position);
		return list.getChildAt(position).findViewById(id);
	}

	@Test
	public void listsStatesAndTurnsLanguagesOnAndOff() throws Exception {
		// Korean is put on disk at 1.13 and English is turned on; Korean is left off.
		installBuiltInEnglish();
		new File(data + "/lang/ko_kr").mkdirs();
		new File(data + "/lang/ko_kr/1.13.ver").createNewFile();
		prefs.edit().putString("opLanguagePack.en_us", "true").commit();
		LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		ListView list = screen.findViewById(ResIds.setting_languege_list);

		assertEquals("English", ((TextView) row(list, 0, ResIds.language_name)).getText().toString());
		assertEquals("Qwerty", ((TextView) row(list, 0, ResIds.language_keyboard)).getText().toString());
		assertEquals(View.GONE, row(list, 0, ResIds.download_img).getVisibility());
		assertTrue(((CheckBox) row(list, 0, ResIds.language_checkbox)).isChecked());
		assertEquals("Korean", ((TextView) row(list, 1, ResIds.language_name)).getText().toString());
		assertEquals(View.VISIBLE, row(list, 1, ResIds.download_img).getVisibility());
		assertFalse(((CheckBox) row(list, 1, ResIds.language_checkbox)).isChecked());

		// the only language on stays on
		row(list, 0, ResIds.language_checkbox).performClick();
		// A warning toast is shown and English stays "true".
		assertEquals(app.getString(StringIds.language_min_selected_warning), ShadowToast.getTextOfLatestToast());
		assertEquals("true", prefs.getString("opLanguagePack.en_us", ""));
		// Turning Korean on first lets English be turned off.
		row(list, 1, ResIds.language_checkbox).performClick();
		assertEquals("true", prefs.getString("opLanguagePack.ko_kr", ""));
		row(list, 0, ResIds.language_checkbox).performClick();
		assertEquals("false", prefs.getString("opLanguagePack.en_us", ""));
		// Only two writes happen, in order: the refused click wrote nothing.
		assertEquals(List.of("opLanguagePack.ko_kr", "opLanguagePack.en_us"), SettingsTest.keys());
		assertFalse(((CheckBox) row(list, 0, ResIds.language_checkbox)).isChecked());
	}

	@Test
	public void theRunningKeyboardAddsAndDropsTheKeypadsOfALanguageTurnedOnOrOff() throws Exception {
		// The keyboard runs while the screen changes preferences, so its keypads follow.
		host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
		ListView list = Robolectric.buildActivity(LanguageActivity.class).setup().get().findViewById(ResIds.setting_languege_list);
		// Turning Korean on adds its keypad, and the language key reaches it.
		row(list, 1, ResIds.language_checkbox).performClick();
		host.tap("language");
		assertEquals("opKeyboard.ko_kr.Qwerty", host.keypad().name());
		row(list, 0, ResIds.language_checkbox).performClick();
		host.tap("language");
		// With English turned off, the language key stays on Korean Qwerty.
		assertEquals("opKeyboard.ko_kr.Qwerty", host.keypad().name());
	}

	/**
	 * Clicks a row's download image, then waits until the row's item reports 1, installed.
	 */
	private void downloadRow(ActivityController<LanguageActivity> screen, int position) throws Exception {
		ListView list = screen.get().findViewById(ResIds.setting_languege_list);
		row(list, position, ResIds.download_img).performClick();
		ThemeData item = (ThemeData) screen.get().getLanguageList().get(position);
		StubServerRule.idleUntil(() -> item.getSelectedIndex() == 1);
	}

	@Test
	public void downloadsInstallsAndUpdatesAPack() throws Exception {
		installBuiltInEnglish();
		prefs.edit().putString("opLanguagePack.ko_kr", "true").commit();
		ActivityController<LanguageActivity> screen = Robolectric.buildActivity(LanguageActivity.class).setup();
		row(screen.get().findViewById(ResIds.setting_languege_list), 1, ResIds.download_img);
		// Korean with nothing on disk starts at 0.
		assertEquals(0, ((ThemeData) screen.get().getLanguageList().get(1)).getSelectedIndex());

		downloadRow(screen, 1);
		// After install, the version file, the keypad layout and the database are in place. The
		// database is moved into databases rather than kept in the pack folder, and the zip is
		// removed.
		assertTrue(new File(data + "/lang/ko_kr/1.14.ver").exists());
		assertTrue(new File(data + "/lang/ko_kr/ko_kr_cheonjiin.xml").exists());
		assertTrue(new File(data + "/databases/ko_kr.db").exists());
		assertFalse(new File(data + "/lang/ko_kr/ko_kr.db").exists());
		assertFalse(new File(app.getFilesDir(), "ko_kr.zip").exists());
		// an enabled language is turned off and on so the keyboard reloads it
		assertEquals(List.of("opLanguagePack.ko_kr", "opLanguagePack.ko_kr"), SettingsTest.keys());

		// an older version on disk shows the update button, which brings the server's version
		new File(data + "/lang/ko_kr/1.14.ver").renameTo(new File(data + "/lang/ko_kr/1.13.ver"));
		// Pausing and resuming reloads the states, so the older 1.13 file now shows as 2, update.
		screen.pause().resume();
		assertEquals(2, ((ThemeData) screen.get().getLanguageList().get(1)).getSelectedIndex());
		downloadRow(screen, 1);
		assertTrue(new File(data + "/lang/ko_kr/1.14.ver").exists());
		// The update replaces the version file rather than keeping both.
		assertFalse(new File(data + "/lang/ko_kr/1.13.ver").exists());
	}

	@Test
	public void aFailedDownloadGivesTheButtonBack() throws Exception {
		installBuiltInEnglish();
		LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		ListView list = screen.findViewById(ResIds.setting_languege_list);
		// The server is stopped before the click, so the download fails.
		stub.server.stop(0);
		row(list, 1, ResIds.download_img).performClick();
		// Waits for the download error toast, then checks that the row went back to 0 with its
		// button clickable and no zip left.
		StubServerRule.idleUntil(() -> app.getString(StringIds.downloaderror).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ((ThemeData) screen.getLanguageList().get(1)).getSelectedIndex());
		assertTrue(row(list, 1, ResIds.download_img).isClickable());
		assertFalse(new File(app.getFilesDir(), "ko_kr.zip").exists());
	}

	@Test
	public void turnsALanguagesKeyboardsOnAndOff() throws Exception {
		LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
		ListView languages = screen.findViewById(ResIds.setting_languege_list);
		// Waits for the server's rows before clicking.
		StubServerRule.idleUntil(() -> languages.getChildCount() > 0);
		languages.performItemClick(languages.getChildAt(0), 0, 0);
		// The started intent builds the keyboard list screen, so it carries the language chosen;
		// the title shows English.
		Intent next = shadowOf(screen).getNextStartedActivity();
		LanguageKeyboardListActivity keyboards =
				Robolectric.buildActivity(LanguageKeyboardListActivity.class, next).setup().get();
		assertEquals("English", ((TextView) keyboards.findViewById(ResIds.title_keyboard_selected)).getText().toString());
		ListView list = keyboards.findViewById(ResIds.setting_languege_keyboard_list);
		// Row 3 of the English keyboards is Dvorak.
		assertEquals("Dvorak", ((TextView) row(list, 3, ResIds.keyboard_name)).getText().toString());

		// Qwerty, on by default, is the last one on and stays on
		row(list, 0, ResIds.keyboard_checkbox).performClick();
		assertEquals(app.getString(StringIds.keyboard_min_selected_warning), ShadowToast.getTextOfLatestToast());
		assertEquals("true", prefs.getString("opKeyboard.en_us.Qwerty", ""));
		// Turning Dvorak on first lets Qwerty be turned off.
		row(list, 3, ResIds.keyboard_checkbox).performClick();
		row(list, 0, ResIds.keyboard_checkbox).performClick();
		assertEquals("true", prefs.getString("opKeyboard.en_us.Dvorak", ""));
		assertEquals("false", prefs.getString("opKeyboard.en_us.Qwerty", ""));
		// Two writes only, in order: the refused click on Qwerty wrote nothing.
		assertEquals(List.of("opKeyboard.en_us.Dvorak", "opKeyboard.en_us.Qwerty"), SettingsTest.keys());
	}
}
