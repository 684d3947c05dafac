/*
 * Click listener for a CheckBox in InputActivity that stores its new state under
 * opEdgeLabelDrawing as the string "true" or "false" in the default shared preferences. It then
 * broadcasts the option-changed action naming that key, so receivers re-read the preference.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

class EdgeLabelClick implements View.OnClickListener {
	final InputActivity activity;

	EdgeLabelClick(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CheckBox ch = (CheckBox) v;
		// isChecked already reflects the toggle this click made; both branches differ only in the
		// stored string.
		if (ch.isChecked()) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opEdgeLabelDrawing", "true");
			// Committing synchronously before sendBroadcast keeps receivers from reading the old
			// value, since the intent holds only the key.
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opEdgeLabelDrawing");
			activity.getBaseContext().sendBroadcast(intent);
		} else {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opEdgeLabelDrawing", "false");
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opEdgeLabelDrawing");
			activity.getBaseContext().sendBroadcast(intent);
		}
	}
}
