/*
 * Persists the touch log drawing checkbox state as "true" or "false" under opTouchLogDrawing, then
 * broadcasts the option-changed action naming only that key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class TouchLogDrawingToggleListener implements View.OnClickListener{
	
	final PatternActivity activity;
	
	TouchLogDrawingToggleListener(PatternActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// The view must be a CheckBox; its isChecked already reflects this click's toggle.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opTouchLogDrawing", "true");
		// The commit comes first so the preference is current when the broadcast is handled.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opTouchLogDrawing");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opTouchLogDrawing", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opTouchLogDrawing");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
