/*
 * Main settings screen. onCreate loads the default shared preferences and one editor, records the
 * screen width, and then runs setupViews. setupViews gives each menu row a selector background and
 * wires the input-test button and the info row to listeners. Each public onClick method opens one
 * sub-screen through an explicit Intent. The preferences and editor are exposed through getters
 * and setters so other code can share them.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import rcs.akbd.R;
import rcs.akbd.langugage.activity.LanguageActivity;
import rcs.akbd.theme.activity.PakageActivity;

public class SettingActivity extends Activity {
	private DisplayMetrics metrics = new DisplayMetrics();
	int screenWidth;
	/**
	 * Set in onCreate from the default shared preferences and swappable through setSettings;
	 * editor is obtained from this object.
	 */
	private SharedPreferences settings;
	private SharedPreferences.Editor editor;

	/**
	 * Each findViewById result is used without a null check, so every id here must exist in the
	 * o_setting layout.
	 */
	private void setupViews() {
		LinearLayout rl = null;

		rl = (LinearLayout) findViewById(R.id.setting_main_language);
		rl.setBackgroundResource(R.drawable.o_sel_selector);

		rl = (LinearLayout) findViewById(R.id.setting_main_sign);
		rl.setBackgroundResource(R.drawable.o_sel_selector);

		rl = (LinearLayout) findViewById(R.id.setting_main_effect);
		rl.setBackgroundResource(R.drawable.o_sel_selector);

		rl = (LinearLayout) findViewById(R.id.setting_main_theme);
		rl.setBackgroundResource(R.drawable.o_sel_selector);	

		rl = (LinearLayout) findViewById(R.id.setting_main_developer_info);
		rl.setBackgroundResource(R.drawable.o_sel_selector);

		// Fresh listener objects are made on each call and replace the ones set by an earlier run.
		Button b = (Button) findViewById(R.id.setting_input_test);
		b.setOnClickListener(new SettingInputTestClickListener(this));

		rl = (LinearLayout) findViewById(R.id.velrorex_info);
		rl.setClickable(true);
		rl.setBackgroundResource(R.drawable.o_sel_selector);
		rl.setOnClickListener(new UpdateInfoOpenClickListener(this));

	}

	public SharedPreferences getSettings() {
		return settings;
	}

	public void setEditor(final SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	public void setSettings(final SharedPreferences settings) {
		this.settings = settings;
	}

	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	/**
	 * Each onClick method is public and takes a single View, the form Android needs for a handler
	 * named in a layout's onClick attribute; the View argument is not read.
	 */
	public void onClickDeveloperInfo(final View v) {
		Intent intObj = new Intent(this, DevelopmentOfInfor.class);
		startActivity(intObj);
	}

	public void onClickEffect(final View v) {
		Intent intObj = new Intent(this, EffectActivity.class);
		startActivity(intObj);
	}

	public void onClickGoglbSetting(final View v) {
		Intent intObj = new Intent(this, GoglbSettingActivity.class);
		startActivity(intObj);
	}

	public void onClickLanguage(final View v) {
		Intent intObj = new Intent(this, LanguageActivity.class);
		startActivity(intObj);
	}

	public void onClickSign(final View v) {
		Intent intObj = new Intent(this, NumandSymbol_Activity.class);
		startActivity(intObj);
	}

	public void onClickTheme(final View v) {
		Intent intObj = new Intent(this, PakageActivity.class);
		startActivity(intObj);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_setting);

		settings = PreferenceManager.getDefaultSharedPreferences(this);
		// One editor is created here and kept, so callers of getEditor share it until setEditor
		// replaces it.
		editor = settings.edit();

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;// 全屏 宽度

		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;// 全屏 宽度
		setupViews();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows the first onCreate, so at startup setupViews runs twice and the
		// listeners are attached twice.
		setupViews();
	}
}
