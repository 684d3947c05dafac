/*
 * Drives the keyboard's settings screens under Robolectric. Each test seeds the default
 * SharedPreferences with put, opens a screen directly or by clicking through SettingActivity and
 * GoglbSettingActivity, and checks that its checkboxes and dialogs show the seeded values. It then
 * clicks and types to change them, checks the stored strings with assertPrefs, and checks the
 * order of optionChanged broadcasts with keys(). Dialogs are reached through ShadowDialog's latest
 * dialog, so each lookup must follow the click that shows it. Most tests end by opening the
 * screen's test-input dialog.
 */
package rcs.akbd.set.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rcs.akbd.R;
import rcs.akbd.set.dialog.*;
import rcs.akbd.util.Op;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Action of the broadcast a screen sends for each changed option; keys() filters on it, and
	 * the symbol test sends one itself to make a screen refresh.
	 */
	static final String CHANGED = "com.velrorex.intent.action.optionChanged";

	Application app() { return RuntimeEnvironment.getApplication(); }
	/**
	 * Every option is stored as a string, including booleans and numbers, so reads and writes here
	 * always use getString and putString.
	 */
	SharedPreferences prefs() { return PreferenceManager.getDefaultSharedPreferences(app()); }

	/** Builds the activity the given one started last, after checking that it is the expected class. */
	<T extends Activity> T next(Activity from, Class<T> c) {
		// Takes the next queued start intent; a click that started nothing leaves it null, and the
		// getComponent call below then throws.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		// Builds the screen from the very intent that was sent, so it sees the extras the caller
		// put on it.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	<T extends Activity> T open(Class<T> c) {
		// Starts the screen with a bare explicit intent, skipping the hub that would normally open
		// it.
		return Robolectric.buildActivity(c, new Intent(app(), c)).setup().get();
	}

	/** The "key" extras of the optionChanged broadcasts sent so far, in order. */
	public static List<String> keys() {
		// Scans every broadcast the application has sent in this test; ones under other actions
		// are skipped, and an optionChanged broadcast without a key extra would add null.
		List<String> keys = new ArrayList<>();
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (CHANGED.equals(i.getAction())) keys.add(i.getStringExtra("key"));
		return keys;
	}

	/**
	 * Only the most recently shown dialog is reachable, whether or not it is still showing.
	 */
	Dialog dialog() { return ShadowDialog.getLatestDialog(); }

	/**
	 * Works for checkboxes, radio buttons and switches; any other view type throws
	 * ClassCastException.
	 */
	boolean checked(Activity a, int id) { return ((CompoundButton) a.findViewById(id)).isChecked(); }

	/** Clicks the view and returns the activity that click started. */
	<T extends Activity> T via(Activity from, int id, Class<T> c) {
		from.findViewById(id).performClick();
		return next(from, c);
	}

	/** Clicks the view and returns the dialog that click showed, after checking its class. */
	<T extends Dialog> T opens(Activity a, int id, Class<T> c) {
		a.findViewById(id).performClick();
		Dialog d = dialog();
		// Requiring isShowing stops a dismissed dialog of the same class from an earlier click
		// from passing, which is why tests dismiss the first dialog before opening it again from a
		// second view.
		assertTrue(c.getName() + " showing", c.isInstance(d) && d.isShowing());
		return c.cast(d);
	}

	/** The row offset places from the given one; rows that only android:onClick wires have no id. */
	View row(Activity a, int id, int offset) {
		// For example, an offset of -1 returns the sibling just before the given row in the same
		// parent; an offset past either end gives null, and clicking it throws.
		View v = a.findViewById(id);
		ViewGroup rows = (ViewGroup) v.getParent();
		return rows.getChildAt(rows.indexOfChild(v) + offset);
	}

	void click(Dialog d, int id) { d.findViewById(id).performClick(); }

	void type(Dialog d, int field, String text) { ((EditText) d.findViewById(field)).setText(text); }

	String text(Object v, int id) {
		// Accepts only a Dialog or an Activity; any other object throws ClassCastException.
		return ((TextView) (v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((Activity) v).findViewById(id))).getText().toString();
	}

	void assertPrefs(String... keyValues) {
		// Arguments come in key, value pairs, with the key as the failure message; a missing key
		// reads as null and fails unless null is expected, and an odd count throws.
		for (int i = 0; i < keyValues.length; i += 2)
			assertEquals(keyValues[i], keyValues[i + 1], prefs().getString(keyValues[i], null));
	}

	void put(String... keyValues) {
		SharedPreferences.Editor e = prefs().edit();
		for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
		// commit writes synchronously, so the screen opened next reads these values.
		e.commit();
	}

	SettingActivity setting() { return open(SettingActivity.class); }

	GoglbSettingActivity goglb() {
		SettingActivity s = setting();
		// The GoglbSettingActivity row has no id, so it is found as the sibling just above the
		// developer-info row.
		row(s, R.id.setting_main_developer_info, -1).performClick();
		return next(s, GoglbSettingActivity.class);
	}

	/** The other rows of both hubs open the screens whose tests follow. */
	@Test
	public void settingAndGoglbOpenTheirOtherScreensAndTestInputs() {
		SettingActivity s = setting();
		int[] rows = {R.id.setting_main_language, R.id.setting_main_theme};
		String[] screens = {"rcs.akbd.langugage.activity.LanguageActivity", "rcs.akbd.theme.activity.PakageActivity"};
		// Pairs rows[i] with screens[i] and compares only class names, so these screens are never
		// built.
		for (int i = 0; i < rows.length; i++) {
			s.findViewById(rows[i]).performClick();
			assertEquals(screens[i], shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		}
		opens(s, R.id.setting_input_test, NumberInputDialog.class);
		opens(goglb(), R.id.o_goglbsetting_t, TestInputDialog.class);
	}

	@Test
	public void sangdanbarShowsAndWritesTheTopBarOptions() {
		put("opNumberBar", "true");
		SangdanbarActivity s = via(goglb(), R.id.sangdanbar, SangdanbarActivity.class);
		// A missing opAutoCompletion shows unchecked, while the seeded opNumberBar shows checked.
		assertFalse(checked(s, R.id.sangdanbar_onoff));
		assertTrue(checked(s, R.id.sangdanbar_numberbar));
		s.findViewById(R.id.sangdanbar_onoff).performClick();
		s.findViewById(R.id.sangdanbar_numberbar).performClick();
		s.findViewById(R.id.sangdanbar_toolbar).performClick();
		// Each click flips a box and writes its new state: absent to true, true to false, absent
		// to true.
		assertPrefs("opAutoCompletion", "true", "opNumberBar", "false", "opToolBar", "true");
		// One broadcast per click, in click order.
		assertEquals(asList("opAutoCompletion", "opNumberBar", "opToolBar"), keys());
		opens(s, R.id.sangdanbar_t, TestInputDialog.class);
	}

	@Test
	public void sizeShowsAndWritesModesAndHeights() {
		put("opLandscapeDivisionMode", "true", "opLandscapeHeight", "3");
		SizeActivity s = via(goglb(), R.id.size, SizeActivity.class);
		assertFalse(checked(s, R.id.size_onoff1));
		assertTrue(checked(s, R.id.size_onoff2));
		s.findViewById(R.id.size_onoff1).performClick();
		s.findViewById(R.id.size_onoff2).performClick();
		// Opening from height_button2 and dismissing shows that both the button and the
		// showDialog2 row open this dialog.
		opens(s, R.id.height_button2, LandscapeHeightDialog.class).dismiss();
		LandscapeHeightDialog land = opens(s, R.id.showDialog2, LandscapeHeightDialog.class);
		// A stored landscape height of 3 preselects radio66.
		assertTrue(((RadioButton) land.findViewById(R.id.radio66)).isChecked());
		click(land, R.id.radio77);
		// Picking a height closes the dialog at once.
		assertFalse(land.isShowing());
		opens(s, R.id.height_button1, PortraitHeightDialog.class).dismiss();
		PortraitHeightDialog port = opens(s, R.id.showDialog, PortraitHeightDialog.class);
		assertTrue(((RadioButton) port.findViewById(R.id.radio3)).isChecked());
		click(port, R.id.radio1);
		assertPrefs("opPortraitOneHandMode", "true", "opLandscapeDivisionMode", "false",
				"opLandscapeHeight", "4", "opPortraitHeight", "-2");
		assertEquals(asList("opPortraitOneHandMode", "opLandscapeDivisionMode", "opLandscapeHeight", "opPortraitHeight"), keys());
		opens(s, R.id.size_t, TestInputDialog.class);
	}

	@Test
	public void inputShowsAndWritesItsOptions() {
		put("opBigJump", "true", "opOutputAtPressed", "false");
		InputActivity a = via(goglb(), R.id.input, InputActivity.class);
		assertFalse(checked(a, R.id.input_button1));
		assertTrue(checked(a, R.id.input_button3));
		// input_button4 shows checked with nothing stored, and one click writes false, so its
		// default is on.
		assertTrue(checked(a, R.id.input_button4));
		// Buttons 1 to 4 map in order to the four keys asserted first below.
		for (int id : new int[] {R.id.input_button1, R.id.input_button2, R.id.input_button3, R.id.input_button4})
			a.findViewById(id).performClick();
		opens(a, R.id.button1, OutputAtPressedDialog.class).dismiss();
		OutputAtPressedDialog out = opens(a, R.id.inputDialog1, OutputAtPressedDialog.class);
		// A stored "false" preselects input_radio1, and input_point2 then writes "true".
		assertTrue(((RadioButton) out.findViewById(R.id.input_radio1)).isChecked());
		click(out, R.id.input_point2);
		opens(a, R.id.button2, LongTabDelayDialog.class).dismiss();
		LongTabDelayDialog tab = opens(a, R.id.inputDialog2, LongTabDelayDialog.class);
		// With no stored delay the field shows 100, and 1500 is written on OK.
		assertEquals("100", text(tab, R.id.editnum));
		type(tab, R.id.editnum, "1500");
		click(tab, R.id.longtab_ok);
		assertPrefs("opSpacebarSwipe", "true", "opUnderlineHiding", "true", "opBigJump", "false",
				"opEdgeLabelDrawing", "false", "opOutputAtPressed", "true", "opLongTabDelay", "1500");
		assertEquals(asList("opSpacebarSwipe", "opUnderlineHiding", "opBigJump", "opEdgeLabelDrawing",
				"opOutputAtPressed", "opLongTabDelay"), keys());
		opens(a, R.id.input_t, TestInputDialog.class);
	}

	@Test
	public void autoShowsAndWritesItsOptionsAndSendsItsRequests() {
		put("opAutoPunctuation", "true");
		AutoActivity a = via(goglb(), R.id.auto, AutoActivity.class);
		assertFalse(checked(a, R.id.auto_onoff1));
		assertTrue(checked(a, R.id.auto_onoff3));
		// auto_onoff2 is left alone, so it writes nothing.
		for (int id : new int[] {R.id.auto_onoff1, R.id.auto_onoff3, R.id.auto_onoff4, R.id.auto_onoff5})
			a.findViewById(id).performClick();
		// editDialog stores no preference; it only adds the opCommonEditing broadcast.
		a.findViewById(R.id.editDialog).performClick();
		click(opens(a, R.id.blankDialog, DictionaryClearDialog.class), R.id.dic_cancel);
		// Cancel sends nothing, and OK adds the single opDictionaryClearing broadcast.
		click(opens(a, R.id.blankDialog, DictionaryClearDialog.class), R.id.dic_ok);
		assertPrefs("opWordCollecting", "true", "opAutoPunctuation", "false",
				"opAutoCapitalization", "true", "opAutoReplacement", "true");
		assertEquals(asList("opWordCollecting", "opAutoPunctuation", "opAutoCapitalization", "opAutoReplacement",
				"opCommonEditing", "opDictionaryClearing"), keys());
		opens(a, R.id.auto_t, TestInputDialog.class);
	}

	@Test
	public void patternShowsAndWritesItsOptionsAndSendsItsResets() {
		put("opTouchLogDrawing", "true");
		PatternActivity a = via(goglb(), R.id.pattern, PatternActivity.class);
		assertFalse(checked(a, R.id.pattern_button1));
		assertTrue(checked(a, R.id.pattern_button3));
		for (int id : new int[] {R.id.pattern_button1, R.id.pattern_button2, R.id.pattern_button3})
			a.findViewById(id).performClick();
		click(opens(a, R.id.patternshowDialog1, AreaResetDialog.class), R.id.area_cancle);
		click(opens(a, R.id.patternshowDialog1, AreaResetDialog.class), R.id.area_ok);
		click(opens(a, R.id.patternshowDialog2, TouchRecordResetDialog.class), R.id.touchrecord_reset);
		// Each reset dialog is clicked once on each of two buttons, yet keys() shows one restoring
		// and one clearing broadcast, so only one button in each pair sends.
		click(opens(a, R.id.patternshowDialog2, TouchRecordResetDialog.class), R.id.touchrecord_ok);
		assertPrefs("opPatternRecognition", "true", "opTouchAreaDrawing", "true", "opTouchLogDrawing", "false");
		assertEquals(asList("opPatternRecognition", "opTouchAreaDrawing", "opTouchLogDrawing",
				"opTouchAreaRestoring", "opTouchLogClearing"), keys());
		opens(a, R.id.pattern_t, TestInputDialog.class);
	}

	@Test
	public void numberAndSymbolShowsThePadPositionAndWritesPadAndScroll() {
		put("opNumberAndSymbol", "1");
		NumandSymbol_Activity a = via(setting(), R.id.setting_main_sign, NumandSymbol_Activity.class);
		// A stored "1" shows the left 3x4 keypad label.
		assertEquals(a.getString(R.string.setting_sign_3x4keyboard_left), text(a, R.id.setting_sign_ex));
		opens(a, R.id.button1, NumberPadPositionDialog.class).dismiss();
		NumberPadPositionDialog pad = opens(a, R.id.num_sym_Dialog1, NumberPadPositionDialog.class);
		assertTrue(((CheckBox) pad.findViewById(R.id.select_sound2_chk)).isChecked());
		// Picking the center position writes "2", closes the dialog and updates the label on the
		// screen below.
		click(pad, R.id.numkey_center);
		assertFalse(pad.isShowing());
		assertEquals(a.getString(R.string.setting_sign_3x4keyboard_center), text(a, R.id.setting_sign_ex));
		opens(a, R.id.button2, MoveMethodDialog.class).dismiss();
		MoveMethodDialog move = opens(a, R.id.num_sym_Dialog2, MoveMethodDialog.class);
		// With no stored scroll value radio1 is preselected, and numsym_button then writes
		// "false".
		assertTrue(((RadioButton) move.findViewById(R.id.number_symbol_move_method_radio1)).isChecked());
		click(move, R.id.numsym_button);
		assertPrefs("opNumberAndSymbol", "2", "opSymbolKeypadScroll", "false");
		// Only the last two keys are compared, so any broadcast sent earlier in this test doesn't
		// affect the check.
		assertEquals(asList("opNumberAndSymbol", "opSymbolKeypadScroll"), keys().subList(keys().size() - 2, keys().size()));
		opens(a, R.id.num_symbol_t, TestInputDialog.class);
	}

	@Test
	public void effectShowsAndWritesSoundVibrationAndPreview() {
		put("opSound", "true", "opSoundVolume", "7", "opSoundSource", "1");
		EffectActivity a = via(setting(), R.id.setting_main_effect, EffectActivity.class);
		assertTrue(checked(a, R.id.effect_um_button));
		assertFalse(checked(a, R.id.effect_jindon_button));
		// Sound flips true to false, and vibration and preview flip from absent to true.
		for (int id : new int[] {R.id.effect_um_button, R.id.effect_jindon_button, R.id.effect_privu_button})
			a.findViewById(id).performClick();
		SoundVolumeDialog volume = opens(a, R.id.effect_sound_button, SoundVolumeDialog.class);
		SeekBar bar = (SeekBar) volume.findViewById(R.id.popup_seekbar);
		// The stored volume 7 sets the bar; 4 is written on commit.
		assertEquals(7, bar.getProgress());
		bar.setProgress(4);
		click(volume, R.id.popup_volume_commit);
		VibrationTimeDialog vibration = opens(a, R.id.effect_jindonsound_button, VibrationTimeDialog.class);
		bar = (SeekBar) vibration.findViewById(R.id.popup_seekbar);
		// With no stored time the bar starts at 10.
		assertEquals(10, bar.getProgress());
		bar.setProgress(30);
		click(vibration, R.id.popup_volume_commit);
		SoundSourceDialog source = opens(a, R.id.effect_select_button, SoundSourceDialog.class);
		// A stored source of "1" checks select_sound2_chk, and choosing select_sound3_chk writes
		// "2".
		assertTrue(((CheckBox) source.findViewById(R.id.select_sound2_chk)).isChecked());
		click(source, R.id.select_sound3_chk);
		// Checking one box unchecks the other, so the boxes act as a single choice.
		assertFalse(((CheckBox) source.findViewById(R.id.select_sound2_chk)).isChecked());
		// Broadcasts 0 to 4 are the three toggles and two seekbar commits, so index 5 is the
		// opSoundSourcePlaying one, sent on selection before commit, carrying source 2.
		assertEquals(2, shadowOf(app()).getBroadcastIntents().get(5).getIntExtra("source", -1));
		click(source, R.id.popup_radio_commit);
		DelayInputDialog delay = opens(a, R.id.effect_privuDelay_button, DelayInputDialog.class);
		// With no stored delay the field shows 500.
		assertEquals("500", text(delay, R.id.popup_number_input));
		type(delay, R.id.popup_number_input, "250");
		click(delay, R.id.popup_num_commit);
		assertPrefs("opSound", "false", "opVibration", "true", "opPreview", "true", "opSoundVolume", "4",
				"opVibrationTime", "30", "opSoundSource", "2", "opPreviewHidingDelay", "250");
		assertEquals(asList("opSound", "opVibration", "opPreview", "opSoundVolume", "opVibrationTime",
				"opSoundSourcePlaying", "opSoundSource", "opPreviewHidingDelay"), keys());
		opens(a, R.id.setting_btn_test, NumberInputDialog.class);
	}

	@Test
	public void developerInfoShowsTheVersionAndSendsMailAndReset() {
		DevelopmentOfInfor a = via(setting(), R.id.setting_main_developer_info, DevelopmentOfInfor.class);
		// The version label reads 1.0.
		assertEquals("1.0", text(a, R.id.setting_theme_ex));
		a.findViewById(R.id.send_email).performClick();
		Intent mail = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// The mail intent's address comes from a string resource rather than from code.
		assertEquals("mailto:" + a.getString(R.string.send_email_address), mail.getDataString());
		click(opens(a, R.id.setting_reset, DevelopResetDialog.class), R.id.develop_ok);
		// OK on the reset dialog sends only opOptionsRestoring and writes no option here.
		assertEquals(asList("opOptionsRestoring"), keys());
		opens(a, R.id.setting_input_test, NumberInputDialog.class);
	}

	@Test
	public void updateInfoShowsItsPage() {
		UpdateInfoActivity a = via(setting(), R.id.velrorex_info, UpdateInfoActivity.class);
		WebView web = (WebView) a.findViewById(R.id.webView);
		// The page is loaded from a string resource through loadDataWithBaseURL.
		assertEquals(a.getString(R.string.string_hello), shadowOf(web).getLastLoadDataWithBaseURL().data);
		opens(a, R.id.setting_input_test, NumberInputDialog.class);
	}

	@Test
	public void hangleOpensKoreanSettingsWhichShowAndWriteTheirOptions() {
		put("op.ko.JaumCrashing", "true", "op.ko.TogglableTime", "700");
		HangleActivity h = open(HangleActivity.class);
		h.findViewById(R.id.hangle_qwerty_checkbox).performClick();
		// This broadcast carries the option as an extra named opAutoCompletion, not as a key, and
		// keys() below leaves it out, so it goes under another action.
		assertEquals("true", shadowOf(app()).getBroadcastIntents().get(0).getStringExtra("opAutoCompletion"));
		// The Korean settings row has no id; it is the sibling just after the gbw checkbox.
		row(h, R.id.hangle_gbw_checkbox, 1).performClick();
		HangleGoglbSettingActivity a = next(h, HangleGoglbSettingActivity.class);
		assertTrue(checked(a, R.id.jaum_onoff));
		// A seeded JaumCrashing shows checked, and the absent SpaceByOne shows unchecked.
		assertFalse(checked(a, R.id.space_complete_onoff));
		a.findViewById(R.id.jaum_onoff).performClick();
		a.findViewById(R.id.space_complete_onoff).performClick();
		TogglableTimeDialog time = opens(a, R.id.toggle_effective_time, TogglableTimeDialog.class);
		assertEquals("700", text(time, R.id.popup_number_input));
		type(time, R.id.popup_number_input, "1500");
		click(time, R.id.popup_num_commit);
		assertPrefs("op.ko.JaumCrashing", "false", "op.ko.SpaceByOne", "true", "op.ko.TogglableTime", "1500");
		assertEquals(asList("op.ko.JaumCrashing", "op.ko.SpaceByOne", "op.ko.TogglableTime"), keys());
		opens(a, R.id.setting_btn_test, NumberInputDialog.class);
	}

	@Test
	public void symbolLinkShowsTheSetsAndAsksForTheEditor() {
		put("opSymbol0_0", "!", "opSymbol1_0", "@", "opSymbol2_0", "#", "opSymbol3_0", "$", "opSymbol4_0", "%");
		Op.loadOptions(app()); // what the keyboard service does when it starts
		SymbolEditorLinkActivity a = via(open(AutoActivity.class), R.id.Symbol_edit_Activity, SymbolEditorLinkActivity.class);
		// The qwerty button shows opSymbol0_0, and 3x4symbol2 shows opSymbol2_0.
		assertEquals("!", text(a, R.id.ak_symboleditorlinkactivity_btn_qwertysymbol));
		assertEquals("#", text(a, R.id.ak_symboleditorlinkactivity_btn_3x4symbol2));
		a.findViewById(R.id.ak_symboleditorlinkactivity_btn_3x4symbol2).performClick();
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		assertEquals("opSymbolEditing", sent.get(0).getStringExtra("key"));
		// The click asks for the editor with broadcast 0, carrying set index 2.
		assertEquals(2, sent.get(0).getIntExtra("symbolSetIdx", -1));
		put("opSymbol2_0", "&");
		// After the stored symbol changes, an opSymbols broadcast tells the screen to refresh.
		app().sendBroadcast(new Intent(CHANGED).putExtra("key", "opSymbols"));
		// Runs the queued delivery, so the receiver updates the label before it is read.
		shadowOf(a.getMainLooper()).idle();
		assertEquals("&", text(a, R.id.ak_symboleditorlinkactivity_btn_3x4symbol2));
		opens(a, R.id.ak_symboleditorlinkactivity_btn_inputtest, TestInputDialog.class);
		Op.free();
	}

	/**
	 * A bad entry (one that is no number, one out of range) keeps the dialog open with its warning
	 * and writes nothing; a good one is written.
	 */
	void range(Supplier<Dialog> open, int field, int ok, int warning, String key, String good, String... bad) {
		// Each bad entry gets a fresh dialog, and that dialog is dismissed after its checks, so
		// the next opens call sees a new, showing one.
		for (String b : bad) {
			Dialog d = open.get();
			type(d, field, b);
			click(d, ok);
			assertEquals(b, app().getString(warning), ShadowToast.getTextOfLatestToast());
			assertTrue(b, d.isShowing());
			// The key must be unset when range starts, since no write at all is expected until the
			// good value.
			assertNull(b, prefs().getString(key, null));
			d.dismiss();
		}
		Dialog d = open.get();
		type(d, field, good);
		click(d, ok);
		assertFalse(d.isShowing());
		// The good value closes the dialog and is stored exactly as typed.
		assertPrefs(key, good);
	}

	@Test
	public void dialogsKeepTheirValuesInRange() {
		put("opSoundVolume", "15");
		EffectActivity e = open(EffectActivity.class);
		SoundVolumeDialog volume = opens(e, R.id.effect_sound_button, SoundVolumeDialog.class);
		// A stored volume of 15 shows as progress 10.
		assertEquals(10, ((SeekBar) volume.findViewById(R.id.popup_seekbar)).getProgress());
		range(() -> opens(e, R.id.effect_privuDelay_button, DelayInputDialog.class), R.id.popup_number_input,
				R.id.popup_num_commit, R.string.preview_delay_warning, "opPreviewHidingDelay", "1", "5x", "1001");
		InputActivity i = via(goglb(), R.id.input, InputActivity.class);
		range(() -> opens(i, R.id.button2, LongTabDelayDialog.class), R.id.editnum,
				R.id.longtab_ok, R.string.preview_longtab_warning, "opLongTabDelay", "100", "", "2001");
		HangleGoglbSettingActivity h = open(HangleGoglbSettingActivity.class);
		range(() -> opens(h, R.id.toggle_effective_time, TogglableTimeDialog.class), R.id.popup_number_input,
				R.id.popup_num_commit, R.string.toggle_time_warning, "op.ko.TogglableTime", "2000", "", "0");
	}
}
