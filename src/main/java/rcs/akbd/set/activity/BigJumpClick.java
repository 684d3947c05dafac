/*
 * Click listener for a CheckBox in InputActivity that saves the box's new state under opBigJump in
 * the default shared preferences, as the string "true" or "false". It then broadcasts the
 * option-changed action with that key so receivers can re-read the value.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class BigJumpClick implements View.OnClickListener {
	final InputActivity activity;

	BigJumpClick(final InputActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		CheckBox ch = (CheckBox) v;
		// When onClick runs, the CheckBox has already toggled, so isChecked gives the new state;
		// the cast above fails for any view that is not a CheckBox.
		if (ch.isChecked()) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opBigJump", "true");
			// commit writes synchronously before the broadcast, so a receiver that reads opBigJump
			// sees the new value; the intent carries only the key name.
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opBigJump");
			activity.getBaseContext().sendBroadcast(intent);
		} else {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opBigJump", "false");
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opBigJump");
			activity.getBaseContext().sendBroadcast(intent);
		}

	}
}
