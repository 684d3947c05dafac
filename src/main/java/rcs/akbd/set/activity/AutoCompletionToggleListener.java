/*
 * Saves the auto-completion checkbox state under opAutoCompletion as a "true" or "false" string,
 * then sends the option-changed broadcast naming that key but not its value.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class AutoCompletionToggleListener implements View.OnClickListener{
	
	final SangdanbarActivity activity;
	
	AutoCompletionToggleListener(SangdanbarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// The click listener must be attached to a CheckBox, or this cast throws ClassCastException;
	// isChecked is already the toggled state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoCompletion", "true");
		// The value is committed before the broadcast goes out, so it is already stored when a
		// receiver looks.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoCompletion");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoCompletion", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoCompletion");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
