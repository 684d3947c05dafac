/*
 * Saves the landscape division checkbox state as "true" or "false" under opLandscapeDivisionMode,
 * then broadcasts the option-changed action naming that key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class LandscapeDivisionToggleListener implements View.OnClickListener{
	
	final SizeActivity activity;
	
	/**
	 * Fetched once in the constructor, which needs the activity's base context to exist at that
	 * point; each click then opens a new editor on it.
	 */
	SharedPreferences preferences;
	
	LandscapeDivisionToggleListener(SizeActivity activity){
		
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
	}
	
	@Override
	public void onClick(View v) {

	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opLandscapeDivisionMode", "true");
		// commit precedes the broadcast, so receivers find the new value already stored.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opLandscapeDivisionMode");
		activity.getBaseContext().sendBroadcast(intent);
	}else{
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opLandscapeDivisionMode", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opLandscapeDivisionMode");		
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
