/*
 * Screen for the number and symbol keyboard arrangement. onCreate loads the default shared
 * preferences and an editor, measures the screen width and shows the current arrangement's name in
 * signText. It then wires two dialog rows, two buttons and the title to listeners built with this
 * activity. signText is exposed through getSignText and setSignText.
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
import android.widget.TextView;

import rcs.akbd.R;
import rcs.akbd.set.dialog.NumberPadPositionDialog;

public class NumandSymbol_Activity extends Activity
{
	private RelativeLayout dialog1Layout, dialog2Layout;
	private SharedPreferences settings;
	private Editor editor;

	int widthPixels;
	
	private DisplayMetrics displayMetrics = new DisplayMetrics();
	
	public SharedPreferences getSettings() {
		return settings;
	}

	public void setEditor(Editor editor) {
		this.editor = editor;
	}

	public void setSettings(SharedPreferences settings) {
		this.settings = settings;
	}
	
	/**
	 * Label naming the current arrangement, assigned in onCreate from R.id.setting_sign_ex.
	 */
	private TextView signText = null;
	public void setSignText(TextView signText) {
		this.signText = signText;
	}
	private NumberPadPositionDialog positionDialog = null;

	public Editor getEditor() {
		return editor;
	}
	
	public TextView getSignText() {
		return signText;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_num_sysmbol_);
		
		settings = PreferenceManager.getDefaultSharedPreferences(this);
		editor = settings.edit();
		
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		widthPixels =  displayMetrics.widthPixels;
		
		signText = (TextView) findViewById(R.id.setting_sign_ex);
		// Maps opNumberAndSymbol to a label: "0" or a missing key gives the qwerty text, "1" the
		// 3x4 left text and "2" the 3x4 center text. Any other value leaves the text from the
		// layout. For example, a stored "2" fails the first two equals checks and matches the
		// third.
		if(settings.getString("opNumberAndSymbol", "0").equals("0")) {
			signText.setText(R.string.setting_sign_qwerty);
		} else if(settings.getString("opNumberAndSymbol", "0").equals("1")) {
			signText.setText(R.string.setting_sign_3x4keyboard_left);
		} else if(settings.getString("opNumberAndSymbol", "0").equals("2")) {
			signText.setText(R.string.setting_sign_3x4keyboard_center);
		}
		dialog1Layout = (RelativeLayout) findViewById(R.id.num_sym_Dialog1);
		dialog2Layout = (RelativeLayout) findViewById(R.id.num_sym_Dialog2);
		
		dialog1Layout.setBackgroundResource(R.drawable.o_sel_selector);
		dialog2Layout.setBackgroundResource(R.drawable.o_sel_selector);
		
		Button title = (Button) findViewById(R.id.num_symbol_t);
		Button button1 = (Button) findViewById(R.id.button1);
		Button button2 = (Button) findViewById(R.id.button2);

		PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		title.setOnClickListener(new NumSymTitleClick(this));
		dialog1Layout.setOnClickListener(new NumSymDialog1Click(this));
		button1.setOnClickListener(new NumSymButton1Click(this));
		button2.setOnClickListener(new NumSymButton2Click(this));
		dialog2Layout.setOnClickListener(new NumSymDialog2Click(this));
		// A view holds one OnClickListener, so this replaces the NumSymButton2Click set on button2
		// above, and button2 ends with NumSymButton2bClick.
		button2.setOnClickListener(new NumSymButton2bClick(this));
	}
	
}
