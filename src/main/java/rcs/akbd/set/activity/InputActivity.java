/*
 * Screen for input behaviour options, with four check boxes restored from string preferences, two
 * dialog rows, two buttons and a title button. Each of these gets a listener built with this
 * activity. The activity also exposes a SharedPreferences and an Editor through getters and
 * setters.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import rcs.akbd.R;

public class InputActivity extends Activity
{
	private RelativeLayout dialog1Layout, dialog2Layout;
	private SharedPreferences settings;
	private Editor editor;

	public SharedPreferences getSettings() {
		return settings;
	}

	public void setEditor(Editor editor) {
		this.editor = editor;
	}

	public void setSettings(SharedPreferences settings) {
		this.settings = settings;
	}

	public Editor getEditor() {
		return editor;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must precede setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_input);
		
		dialog1Layout = (RelativeLayout) findViewById(R.id.inputDialog1);
		dialog2Layout = (RelativeLayout) findViewById(R.id.inputDialog2);
		
		dialog1Layout.setBackgroundResource(R.drawable.o_sel_selector);
		dialog2Layout.setBackgroundResource(R.drawable.o_sel_selector);
		
		Button title = (Button) findViewById(R.id.input_t);
		CheckBox checkBox = (CheckBox) findViewById(R.id.input_button1);
		CheckBox checkBox2 = (CheckBox) findViewById(R.id.input_button2);
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.input_button3);
		CheckBox checkBox4 = (CheckBox) findViewById(R.id.input_button4);
		Button button1 = (Button) findViewById(R.id.button1);
		Button button2 = (Button) findViewById(R.id.button2);

		// This local hides the settings field of the same name. onCreate assigns neither settings
		// nor editor, so getSettings and getEditor return only what setSettings and setEditor
		// stored.
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// Boolean.valueOf accepts "true" in any letter case, and any other text leaves the box
		// unchecked.
		checkBox.setChecked(Boolean.valueOf(settings.getString("opSpacebarSwipe", "false")));

		checkBox2.setChecked(Boolean.valueOf(settings.getString("opUnderlineHiding", "false")));
		checkBox3.setChecked(Boolean.valueOf(settings.getString("opBigJump", "false")));
		// Unlike the other three options, this one defaults to "true", so a missing key shows the
		// box checked.
		checkBox4.setChecked(Boolean.valueOf(settings.getString("opEdgeLabelDrawing", "true")));
		
		title.setOnClickListener(new InputDialogClickListener(this));
		dialog1Layout.setOnClickListener(new InputDialog1Click(this));
		button1.setOnClickListener(new InputButton1Click(this));
		dialog2Layout.setOnClickListener(new InputDialog2Click(this));
		button2.setOnClickListener(new InputButton2Click(this));
		checkBox.setOnClickListener(new SpacebarSwipeClick(this));
		checkBox2.setOnClickListener(new UnderlineHidingClick(this));
		checkBox3.setOnClickListener(new BigJumpClick(this));
		checkBox4.setOnClickListener(new EdgeLabelClick(this));
	}
}
