/*
 * Settings screen for pattern recognition and touch visualisation. onCreate restores three check
 * boxes from string preferences and gives two rows a selector background. It then attaches
 * listeners built with this activity to the title, both rows and all three boxes.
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

public class PatternActivity extends Activity {
	private RelativeLayout dialog1Layout, dialog2Layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_pattern);
		
		Button title = (Button) findViewById(R.id.pattern_t);
		CheckBox checkBox = (CheckBox) findViewById(R.id.pattern_button1);
		CheckBox checkBox2 = (CheckBox) findViewById(R.id.pattern_button2);
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.pattern_button3);

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());

		// Each value is a stored string. Boolean.valueOf checks the box only for "true" in any
		// letter case, so a missing key, which falls back to "false", leaves it unchecked.
		checkBox.setChecked(Boolean.valueOf(settings.getString(
				"opPatternRecognition", "false")));
		checkBox2.setChecked(Boolean.valueOf(settings.getString(
				"opTouchAreaDrawing", "false")));
		checkBox3.setChecked(Boolean.valueOf(settings.getString(
				"opTouchLogDrawing", "false")));

		dialog1Layout = (RelativeLayout) findViewById(R.id.patternshowDialog1);
		dialog2Layout = (RelativeLayout) findViewById(R.id.patternshowDialog2);

		dialog1Layout.setBackgroundResource(R.drawable.o_sel_selector);
		dialog2Layout.setBackgroundResource(R.drawable.o_sel_selector);

		title.setOnClickListener(new PatternHelpClickListener(this));
		dialog1Layout.setOnClickListener(new PatternAboutClickListener(this));
		dialog2Layout.setOnClickListener(new PatternResetClickListener(this));
		checkBox.setOnClickListener(new PatternRecognitionToggleListener(this));
		checkBox2.setOnClickListener(new TouchAreaDrawingToggleListener(this));
		checkBox3.setOnClickListener(new TouchLogDrawingToggleListener(this));
	}
}
