/*
 * Writes the auto-punctuation checkbox state to default shared preferences as "true" or "false",
 * then broadcasts the option-changed action with the key as its only extra.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class AutoPunctuationToggleListener implements View.OnClickListener{
final AutoActivity activity;
	
	AutoPunctuationToggleListener(AutoActivity activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	// The CheckBox toggles before onClick is called, so this reads the state the user just chose.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoPunctuation", "true");
		// commit comes before sendBroadcast so the stored value is already current when receivers
		// react.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoPunctuation");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opAutoPunctuation", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opAutoPunctuation");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
