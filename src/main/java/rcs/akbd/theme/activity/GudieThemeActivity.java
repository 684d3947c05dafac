/*
 * Guide screen shown without a title bar; its only action is the go_select_theme button, which
 * GoSelectThemeListener turns into a switch to the category list.
 */
package rcs.akbd.theme.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import rcs.akbd.res.LayoutIds;
import rcs.akbd.res.ResIds;

public class GudieThemeActivity extends Activity{

	/**
	 * Built when the activity object is constructed, so the listener already holds this activity
	 * by the time onCreate wires it up.
	 */
	private View.OnClickListener goSelectThemeListener = new GoSelectThemeListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.k_theme_guide);
		findViewById(ResIds.go_select_theme).setOnClickListener(goSelectThemeListener);
	}
}
