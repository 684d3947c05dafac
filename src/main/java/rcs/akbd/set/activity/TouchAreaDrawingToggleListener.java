/*
 * Writes the touch area drawing checkbox state as a "true" or "false" string under
 * opTouchAreaDrawing, then sends the option-changed broadcast with that key but no value.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class TouchAreaDrawingToggleListener implements View.OnClickListener{
	
final PatternActivity activity;

	
	TouchAreaDrawingToggleListener(PatternActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// The CheckBox has toggled before onClick, so isChecked is the newly chosen state; a
	// non-CheckBox view fails the cast.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opTouchAreaDrawing", "true");
		// Committing before broadcasting means receivers see the stored value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opTouchAreaDrawing");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opTouchAreaDrawing", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opTouchAreaDrawing");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
