/*
 * Saves the checkbox state under "opPreview" as "true" or "false" and commits it. It then
 * broadcasts an optionChanged intent whose "key" extra names that preference.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.widget.CompoundButton;

class PreviewOptionListener implements CompoundButton.OnCheckedChangeListener {
	final EffectActivity activity;

	PreviewOptionListener(EffectActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {

		// The state comes from button.isChecked(), not the isChecked argument; the two checks are
		// exclusive, so each change gives one write and one broadcast.
		if (button.isChecked()) {
			activity.editor.putString("opPreview",
					"true");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opPreview");
			activity.sendBroadcast(intent);
		}
		if (!button.isChecked()) {
			activity.editor.putString("opPreview",
					"false");
			activity.editor.commit();
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "opPreview");
			activity.sendBroadcast(intent);
		}

	}

}
