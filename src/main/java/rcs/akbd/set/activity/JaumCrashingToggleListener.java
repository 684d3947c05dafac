/*
 * Stores the jaumToggle check state in the "op.ko.JaumCrashing" preference as "true" or "false"
 * and shows the matching on or off background. It then broadcasts an optionChanged intent carrying
 * that key. The state is read from activity.jaumToggle, not from the clicked view v.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;

import rcs.akbd.res.DrawableResources;

class JaumCrashingToggleListener implements View.OnClickListener {
	final HangleGoglbSettingActivity activity;

	JaumCrashingToggleListener(HangleGoglbSettingActivity a) {
		super();
		activity = a;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (activity.jaumToggle.isChecked()) {
			activity.editor.putString("op.ko.JaumCrashing", "true");
			// commit() writes synchronously, so the new value is already stored when the broadcast
			// below is sent.
			activity.editor.commit();
			activity.jaumToggle.setBackgroundDrawable(activity.getResources()
					.getDrawable(DrawableResources.o_setting_toggle_on_nor));
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "op.ko.JaumCrashing");
			activity.sendBroadcast(intent);
		} else {
			activity.editor.putString("op.ko.JaumCrashing", "false");
			activity.editor.commit();
			activity.jaumToggle.setBackgroundDrawable(activity.getResources()
					.getDrawable(DrawableResources.o_setting_toggle_off_nor));
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "op.ko.JaumCrashing");
			activity.sendBroadcast(intent);
		}
	}

}
