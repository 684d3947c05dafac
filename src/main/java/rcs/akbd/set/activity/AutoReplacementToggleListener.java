/*
 * Persists the auto-replacement checkbox state as a "true" or "false" string under
 * opAutoReplacement, and then broadcasts the option-changed action naming that key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class AutoReplacementToggleListener implements View.OnClickListener{
	final AutoActivity activity;
	
	AutoReplacementToggleListener(AutoActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// The view must be a CheckBox for this cast; isChecked reflects the new, already toggled
	// state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoReplacement", "true");
		// Committing first ensures the preference already holds the new value when the broadcast
		// is received.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoReplacement");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoReplacement", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoReplacement");
		activity.getBaseContext().sendBroadcast(intent);
	}	
}
}
