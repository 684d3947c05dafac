/*
 * Saves the word collecting checkbox state to default shared preferences as the string "true" or
 * "false", then broadcasts the option-changed action naming only the key.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class WordCollectingToggleListener implements View.OnClickListener{
	
	final AutoActivity activity;
	
	WordCollectingToggleListener(AutoActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	// onClick runs after the CheckBox toggles, so this reads the new state; other view types throw
	// on the cast.
	if(((CheckBox) v).isChecked()){

		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opWordCollecting", "true");
		// commit precedes sendBroadcast so a receiver reading the key gets the new value.
		editor.commit();
		
		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opWordCollecting");
		activity.getBaseContext().sendBroadcast(intent);

	}else{
		
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext()).edit();
		editor.putString("opWordCollecting", "false");
		editor.commit();

		Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opWordCollecting");
		activity.getBaseContext().sendBroadcast(intent);
	}
	}
}
