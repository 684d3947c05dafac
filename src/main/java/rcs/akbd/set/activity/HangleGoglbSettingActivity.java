/*
 * Detailed Korean input settings: two toggles backed by op.ko.JaumCrashing and op.ko.SpaceByOne, a
 * row that opens a dialog and a test button. onCreate obtains the default shared preferences and
 * an editor, records the screen width, then calls refreshToggles. onResume calls it again so the
 * toggles follow the stored values. Listeners are built with this activity and reach the
 * preferences, editor, width and level through its getters and setters.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import rcs.akbd.R;

public class HangleGoglbSettingActivity extends Activity {


	ToggleButton jaumToggle;
	ToggleButton spaceToggle;
	
	private RelativeLayout effectiveTimeLayout;

	private SharedPreferences settings;
	Editor editor;
	
	int widthPixels;
	
	private int level;
	
	private DisplayMetrics displayMetrics = new DisplayMetrics();

	
	/**
	 * Delegates to initToggles, which rereads both preferences and rebinds every listener on the
	 * screen.
	 */
	public void refreshToggles() {
		initToggles();
	}
	
	public void setWidthPixels(int widthPixels) {
		this.widthPixels = widthPixels;
	}
	
	public void setEditor(Editor editor) {
		this.editor = editor;
	}

	public void setSettings(SharedPreferences settings) {
		this.settings = settings;
	}

	/**
	 * Requires settings to be assigned first. Each toggle is checked only when its preference is
	 * exactly "true", and a missing key reads as "" and shows off. The background is swapped by
	 * hand between the on and off images so the look matches the checked state.
	 */
	public void initToggles() {
		jaumToggle = (ToggleButton) findViewById(R.id.jaum_onoff);
		if(settings.getString("op.ko.JaumCrashing", "").equals("true")) {
			jaumToggle.setChecked(true);
			jaumToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.o_setting_toggle_on_nor));
		}
		else {
			jaumToggle.setChecked(false);
			jaumToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.o_setting_toggle_off_nor));
		}
		spaceToggle = (ToggleButton) findViewById(R.id.space_complete_onoff);
		if(settings.getString("op.ko.SpaceByOne", "").equals("true")) {
			spaceToggle.setChecked(true);
			spaceToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.o_setting_toggle_on_nor));
		}
		else {
			spaceToggle.setChecked(false);
			spaceToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.o_setting_toggle_off_nor));
		}

		// setOnClickListener keeps one listener per view, so each call here replaces the instance
		// from the previous run rather than adding another.
		jaumToggle.setOnClickListener(new JaumCrashingToggleListener(this));
		spaceToggle.setOnClickListener(new SpaceByOneToggleListener(this));
		
		effectiveTimeLayout = (RelativeLayout) findViewById(R.id.toggle_effective_time);
		effectiveTimeLayout.setBackgroundResource(R.drawable.o_sel_selector);
		effectiveTimeLayout.setOnClickListener(new HangleDialogClickListener(this));
		
		Button test = (Button) findViewById(R.id.setting_btn_test);
		test.setOnClickListener(new HangleTestClickListener(this));
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getWidthPixels() {
		return widthPixels;
	}

	public int getLevel() {
		return level;
	}
	
	public SharedPreferences getSettings() {
		return settings;
	}

	public Editor getEditor() {
		return editor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_hanglegoglbsetting);
		
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editor = settings.edit();
		
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		widthPixels =  displayMetrics.widthPixels;

		refreshToggles();
	}

	/**
	 * Runs after onCreate as well, so on first launch initToggles executes twice.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		refreshToggles();
	}
}
