/*
 * Writes the pattern recognition checkbox state to default shared preferences as "true" or
 * "false", then broadcasts the option-changed action naming only the key opPatternRecognition.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class PatternRecognitionToggleListener implements View.OnClickListener{
	final PatternActivity activity;
	
	PatternRecognitionToggleListener(PatternActivity activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	// A non-CheckBox view throws ClassCastException here; isChecked is already the post-click
	// state.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opPatternRecognition", "true");
		// The write is committed before the broadcast so receivers see the new value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opPatternRecognition");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opPatternRecognition", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opPatternRecognition");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
