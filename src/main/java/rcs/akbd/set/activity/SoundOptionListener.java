/*
 * Saves the checkbox state under "opSound" as "true" or "false" and commits it. It then broadcasts
 * an optionChanged intent whose "key" extra names that preference.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.widget.CompoundButton;

class SoundOptionListener implements CompoundButton.OnCheckedChangeListener {
	final EffectActivity activity;

	SoundOptionListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The state is re-read from button.isChecked() rather than the isChecked argument; the two
		// checks are exclusive, so each change gives one write and one broadcast.
		if (button.isChecked()) {
			activity.editor.putString("opSound",
					"true");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSound");
			activity.sendBroadcast(intent);
		}
		if (!button.isChecked()) {
			activity.editor.putString("opSound",
					"false");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opSound");
			activity.sendBroadcast(intent);
		}

	}

}
