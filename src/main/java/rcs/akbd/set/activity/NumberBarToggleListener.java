/*
 * Stores the number bar checkbox state under opNumberBar as "true" or "false", then sends the
 * option-changed broadcast carrying only that key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class NumberBarToggleListener implements View.OnClickListener{
	
	final SangdanbarActivity activity;
	
	/**
	 * Obtained once at construction, so the activity's base context must already exist when this
	 * listener is built.
	 */
	SharedPreferences preferences;
	
	NumberBarToggleListener(SangdanbarActivity activity){
		
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
	}
	
	@Override
	public void onClick(View v) {

	// The CheckBox has already toggled when onClick runs, so this is the new state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opNumberBar", "true");
		// Committed before broadcasting so receivers read the updated value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opNumberBar");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opNumberBar", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opNumberBar");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
