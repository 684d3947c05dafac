package rcs.akbd.set.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

/**
 * Must be attached to a CheckBox. Saves opUnderlineHiding as "true" or "false" from the box state
 * and broadcasts optionChanged with that key.
 */
class UnderlineHidingClick implements View.OnClickListener {
	final InputActivity activity;

	UnderlineHidingClick(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		CheckBox ch = (CheckBox) v;
		if (ch.isChecked()) {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opUnderlineHiding", "true");
			// commit blocks until the write is done, so receivers of the broadcast below see the
			// new value.
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opUnderlineHiding");
			activity.getBaseContext().sendBroadcast(intent);
		} else {
			SharedPreferences settings = PreferenceManager
					.getDefaultSharedPreferences(activity.getBaseContext());
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("opUnderlineHiding", "false");
			editor.commit();

			Intent intent = new Intent(
					"com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opUnderlineHiding");
			activity.getBaseContext().sendBroadcast(intent);
		}
	}
}
