/*
 * Size settings screen. It sets two checkboxes from the string preferences opPortraitOneHandMode
 * and opLandscapeDivisionMode. It then wires two row layouts, two buttons and a help button to
 * their own listener classes. Clicks on the checkboxes go to the portrait one-hand and landscape
 * division toggle listeners.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import rcs.akbd.R;

public class SizeActivity extends Activity {
	/**
	 * Row containers. In onCreate, local Buttons with the same names hide these fields, so the
	 * fields are reached there only as this.rlt and this.rlt2.
	 */
	private RelativeLayout rlt;
	private RelativeLayout rlt2;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_size);
		rlt = (RelativeLayout) findViewById(R.id.showDialog);
		rlt2 = (RelativeLayout) findViewById(R.id.showDialog2);
		rlt.setBackgroundResource(R.drawable.o_sel_selector);
		rlt2.setBackgroundResource(R.drawable.o_sel_selector);
		final CheckBox vCheckBox1 = (CheckBox) findViewById(R.id.size_onoff1);
		final CheckBox vCheckBox2 = (CheckBox) findViewById(R.id.size_onoff2);
		final Button rlt = (Button) findViewById(R.id.height_button1);
		final Button rlt2 = (Button) findViewById(R.id.height_button2);

		final Button size_t = (Button) findViewById(R.id.size_t);

		final SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		// Stored as strings: Boolean.valueOf gives true only for "true" in any case, so a missing
		// key (default "false") or any other text leaves the box unchecked.
		Boolean checkflag = Boolean.valueOf(settings.getString(
				"opPortraitOneHandMode", "false"));
		vCheckBox1.setChecked(checkflag);
		checkflag = Boolean.valueOf(settings.getString(
				"opLandscapeDivisionMode", "false"));
		vCheckBox2.setChecked(checkflag);
		// this.rlt is the row layout and bare rlt is the local button, so the row and its button
		// each get a different listener class; the same holds for rlt2.
		this.rlt.setOnClickListener(new SizeDialogClickListener(this));
		rlt.setOnClickListener(new SizeDialogSecondClickListener(this));
		this.rlt2.setOnClickListener(new LandscapeHeightClickListener(this));
		rlt2.setOnClickListener(new LandscapeHeightSecondClickListener(this));
		size_t.setOnClickListener(new SizeHelpClickListener(this));
		vCheckBox1.setOnClickListener(new PortraitOneHandToggleListener(this));
		vCheckBox2
				.setOnClickListener(new LandscapeDivisionToggleListener(this));
	}
}
