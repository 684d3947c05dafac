/*
 * Settings screen for key feedback: sound, vibration and key preview each have a check box paired
 * with rows that open further choices, plus a test button. onCreate loads the default shared
 * preferences and an editor, measures the screen width and calls setupViews. onResume calls
 * setupViews again so the boxes reread the stored values. The listeners are built with this
 * activity and can reach the preferences, editor, screen width and level through the public
 * getters and setters.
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import rcs.akbd.R;

public class EffectActivity extends Activity
{
	private CheckBox soundCheckBox, vibrationCheckBox, previewCheckBox;
	private RelativeLayout soundLayout, selectLayout, jindonSoundLayout, privuDelayLayout;
	
	private SharedPreferences settings;
	Editor editor;
	
	/**
	 * Screen width in pixels, measured in onCreate and exposed through getWidthPixels.
	 */
	int widthPixels;
	
	private int level;

	private DisplayMetrics displayMetrics = new DisplayMetrics();
	
	/**
	 * Must run after settings is assigned, since every check box state is read through it.
	 */
	public void setupViews()
	{
		soundCheckBox = (CheckBox) findViewById(R.id.effect_um_button);
		soundLayout = (RelativeLayout) findViewById(R.id.effect_sound_button);
		selectLayout = (RelativeLayout) findViewById(R.id.effect_select_button);

		vibrationCheckBox = (CheckBox) findViewById(R.id.effect_jindon_button);
		jindonSoundLayout = (RelativeLayout) findViewById(R.id.effect_jindonsound_button);
		
		previewCheckBox = (CheckBox) findViewById(R.id.effect_privu_button);
		privuDelayLayout = (RelativeLayout) findViewById(R.id.effect_privuDelay_button);

		// Only the exact, case-sensitive string "true" checks the box, and a missing key reads as
		// "" and unchecks it. setChecked fires an OnCheckedChangeListener only when the state
		// actually changes, and on the first call none is attached yet.
		if(settings.getString("opSound", "").equals("true"))
			soundCheckBox.setChecked(true);
		else
			soundCheckBox.setChecked(false);
		soundCheckBox.setOnCheckedChangeListener(new SoundOptionListener(this));

		soundLayout.setBackgroundResource(R.drawable.o_sel_selector);
		soundLayout.setOnClickListener(new SoundDialogClickListener(this));
		
		selectLayout.setBackgroundResource(R.drawable.o_sel_selector);
		selectLayout.setOnClickListener(new SelectDialogClickListener(this));
		
		if(settings.getString("opVibration", "").equals("true"))
			vibrationCheckBox.setChecked(true);
		else
			vibrationCheckBox.setChecked(false);
		vibrationCheckBox.setOnCheckedChangeListener(new VibrationOptionListener(this));

		jindonSoundLayout.setBackgroundResource(R.drawable.o_sel_selector);
		jindonSoundLayout.setOnClickListener(new JindonSoundClickListener(this));
		
		if(settings.getString("opPreview", "").equals("true"))
			previewCheckBox.setChecked(true);
		else
			previewCheckBox.setChecked(false);
		previewCheckBox.setOnCheckedChangeListener(new PreviewOptionListener(this));
		
		privuDelayLayout.setBackgroundResource(R.drawable.o_sel_selector);
		privuDelayLayout.setOnClickListener(new PrivuDelayClickListener(this));
		
		Button test = (Button) findViewById(R.id.setting_btn_test);
		test.setOnClickListener(new EffectTestClickListener(this));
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

	public SharedPreferences getSettings() {
		return settings;
	}
	
	/**
	 * Written and read only through setLevel and getLevel.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public Editor getEditor() {
		return editor;
	}
	
	public int getWidthPixels() {
		return widthPixels;
	}
	
	public int getLevel() {
		return level;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_effect);
		
		// settings has to be assigned before setupViews runs below, which dereferences it without
		// a null check.
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		widthPixels =  displayMetrics.widthPixels;
		
		// One editor is created here and shared through getEditor. Nothing reaches storage until
		// some caller commits or applies it.
		editor = settings.edit();

		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		setupViews();

	}
}
