/*
 * Click listener for a CheckBox in InputActivity that saves the box's new state under
 * opSpacebarSwipe as the string "true" or "false" in the default shared preferences. It then
 * broadcasts the option-changed action with that key name.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class SpacebarSwipeClick implements View.OnClickListener {
	final InputActivity activity;

	SpacebarSwipeClick(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CheckBox ch = (CheckBox) v;
		// The CheckBox has already toggled when onClick runs, so isChecked is the new state; a
		// non-CheckBox view makes the cast fail.
		if (ch.isChecked()) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opSpacebarSwipe", "true");
			// commit is synchronous and happens before the broadcast, so receivers that read
			// opSpacebarSwipe see the updated string.
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSpacebarSwipe");
			activity.getBaseContext().sendBroadcast(intent);
		} else {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opSpacebarSwipe", "false");
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSpacebarSwipe");
			activity.getBaseContext().sendBroadcast(intent);

		}
	}
}
