/*
 * Saves the checkbox state under "opVibration" as "true" or "false" and commits it. It then
 * broadcasts an optionChanged intent whose "key" extra names that preference.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.widget.CompoundButton;

class VibrationOptionListener implements CompoundButton.OnCheckedChangeListener {
	final EffectActivity activity;

	VibrationOptionListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The state comes from button.isChecked(), not the isChecked parameter; because the two
		// checks are exclusive, each change produces one write and one broadcast.
		if (button.isChecked()) {
			activity.editor.putString("opVibration",
					"true");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key",
					"opVibration");
			activity.sendBroadcast(intent);
		}
		if (!button.isChecked()) {
			activity.editor.putString("opVibration",
					"false");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key",
					"opVibration");
			activity.sendBroadcast(intent);
		}

	}

}
