/*
 * Opens a NumberInputDialog sized by the owning HangleGoglbSettingActivity's widthPixels, but only
 * when the clicked view is the settings test button.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class HangleTestClickListener implements View.OnClickListener {
	final HangleGoglbSettingActivity activity;

	HangleTestClickListener(HangleGoglbSettingActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResIds.setting_btn_test) {
			new NumberInputDialog(activity, activity.widthPixels).show();
		}

	}

}
