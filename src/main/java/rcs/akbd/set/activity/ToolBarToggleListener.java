/*
 * Stores the tool bar checkbox state under opToolBar as "true" or "false", then broadcasts the
 * option-changed action carrying only that key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class ToolBarToggleListener implements View.OnClickListener{
	
	final SangdanbarActivity activity;
	
	/**
	 * Looked up once in the constructor, so the activity's base context must already exist when
	 * this listener is created.
	 */
	SharedPreferences preferences;
	
	ToolBarToggleListener(SangdanbarActivity activity){
		
		this.activity = activity;
		preferences = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
	}
	
	@Override
	public void onClick(View v) {

	// isChecked is the already toggled state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opToolBar", "true");
		// Committed before the broadcast so receivers read the new value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opToolBar");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("opToolBar", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opToolBar");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
