/*
 * Screen for the top bar options: auto completion, a number bar and a tool bar. onCreate restores
 * the three check boxes from string preferences and attaches a listener built with this activity
 * to each box and to the title button.
 */
package rcs.akbd.set.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import rcs.akbd.R;

public class SangdanbarActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.o_sangdanbar);

		Button title = (Button) findViewById(R.id.sangdanbar_t);
		CheckBox checkBox = (CheckBox) findViewById(R.id.sangdanbar_onoff);

		CheckBox checkBox2 = (CheckBox) findViewById(R.id.sangdanbar_numberbar);
		CheckBox checkBox3 = (CheckBox) findViewById(R.id.sangdanbar_toolbar);

		title.setOnClickListener(new SangdanbarHelpClickListener(this));
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// setChecked runs before the box listeners are attached, and it never invokes an
		// OnClickListener, so restoring the state triggers none of them.
		checkBox.setChecked(Boolean.valueOf(settings.getString("opAutoCompletion", "false")));

		checkBox2.setChecked(Boolean.valueOf(settings.getString("opNumberBar", "false")));
		checkBox3.setChecked(Boolean.valueOf(settings.getString("opToolBar", "false")));

		checkBox.setOnClickListener(new AutoCompletionToggleListener(this));
		checkBox2.setOnClickListener(new NumberBarToggleListener(this));
		checkBox3.setOnClickListener(new ToolBarToggleListener(this));
	}
}
