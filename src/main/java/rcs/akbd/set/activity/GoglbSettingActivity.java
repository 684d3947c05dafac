/*
 * Hub screen of general keyboard settings. It inflates five rows and a title button, gives the
 * rows a selector background and opens one settings screen per row. Each of the five onClick
 * methods starts a different activity with an explicit intent, and the title button gets a dialog
 * listener built with this activity.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import rcs.akbd.R;

public class GoglbSettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_goglbsetting);
		
		Button t = (Button) findViewById(R.id.o_goglbsetting_t);
		RelativeLayout sangdanbar = (RelativeLayout) findViewById(R.id.sangdanbar);
		RelativeLayout size = (RelativeLayout) findViewById(R.id.size);
		RelativeLayout input = (RelativeLayout) findViewById(R.id.input);
		RelativeLayout auto = (RelativeLayout) findViewById(R.id.auto);
		RelativeLayout pattern = (RelativeLayout) findViewById(R.id.pattern);
		
		sangdanbar.setBackgroundResource(R.drawable.o_sel_selector);
		size.setBackgroundResource(R.drawable.o_sel_selector);
		input.setBackgroundResource(R.drawable.o_sel_selector);
		auto.setBackgroundResource(R.drawable.o_sel_selector);
		pattern.setBackgroundResource(R.drawable.o_sel_selector);
		
		t.setOnClickListener(new GoglbDialogClickListener(this));
	}
		
	/**
	 * Being public, returning void and taking one View is the signature Android requires for a
	 * method named in a layout's android:onClick attribute. Nothing in this class calls these
	 * methods directly.
	 */
	public void onClickSangdanbar(View view) {
		Intent i = new Intent(this, SangdanbarActivity.class);
		startActivity(i);
	}
	
	public void onClickSize(View view) {
		Intent i = new Intent(this, SizeActivity.class);
		startActivity(i);
	}
	
	public void onClickInput(View view){
		Intent i = new Intent(this, InputActivity.class);
		startActivity(i);	
	}
	
	public void onClickAuto(View view){
		Intent i = new Intent(this, AutoActivity.class);
		startActivity(i);
	}
	
	public void onClickPattern(View view){
		Intent i = new Intent(this, PatternActivity.class);
		startActivity(i);
	}

}
