/*
 * Stores the auto-capitalization checkbox state in default shared preferences as the string "true"
 * or "false", then broadcasts the option-changed action carrying only the key, so a receiver has
 * to read the value itself.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class AutoCapitalizationToggleListener implements View.OnClickListener{
	final AutoActivity activity;
	
	AutoCapitalizationToggleListener(AutoActivity activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	// The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoCapitalization", "true");
		// Committing before broadcasting means a receiver that reads the key sees the new value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoCapitalization");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoCapitalization", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoCapitalization");
		activity.getBaseContext().sendBroadcast(intent);
	}	
	}
}
