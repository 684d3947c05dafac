/*
 * Saves the portrait one-hand checkbox state as a "true" or "false" string under
 * opPortraitOneHandMode, then broadcasts the option-changed action with that key as its only
 * extra.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class PortraitOneHandToggleListener implements View.OnClickListener{
	
	final SizeActivity activity;
	
	PortraitOneHandToggleListener(SizeActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	// The CheckBox toggles before onClick, so isChecked is the state the user just picked.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opPortraitOneHandMode", "true");
		// Committing first means the stored value is current before any receiver is notified.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key","opPortraitOneHandMode");
		activity.getBaseContext().sendBroadcast(intent);		
	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opPortraitOneHandMode", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opPortraitOneHandMode");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
