/*
 * Stores the spaceToggle check state in the "op.ko.SpaceByOne" preference as "true" or "false" and
 * swaps the toggle to the on or off background. It then broadcasts an optionChanged intent naming
 * that key. The state is read from activity.spaceToggle, not from the clicked view.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;

import rcs.akbd.res.DrawableResources;

class SpaceByOneToggleListener implements View.OnClickListener {
	final HangleGoglbSettingActivity activity;

	SpaceByOneToggleListener(HangleGoglbSettingActivity a) {
		super();
		activity = a;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		if (activity.spaceToggle.isChecked()) {
			activity.editor.putString("op.ko.SpaceByOne", "true");
			// commit() writes synchronously, so the saved value is in place before the broadcast
			// below goes out.
			activity.editor.commit();
			activity.spaceToggle.setBackgroundDrawable(activity.getResources()
					.getDrawable(DrawableResources.o_setting_toggle_on_nor));
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "op.ko.SpaceByOne");
			activity.sendBroadcast(intent);
		} else {
			activity.editor.putString("op.ko.SpaceByOne", "false");
			activity.editor.commit();
			activity.spaceToggle.setBackgroundDrawable(activity.getResources()
					.getDrawable(DrawableResources.o_setting_toggle_off_nor));
			Intent intent = new Intent();
			intent.setAction("com.velrorex.intent.action.optionChanged");
			intent.putExtra("key", "op.ko.SpaceByOne");
			activity.sendBroadcast(intent);
		}
	}

}
