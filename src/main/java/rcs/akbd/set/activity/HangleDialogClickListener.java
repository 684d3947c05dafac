/*
 * Shows a new TogglableTimeDialog for the owning HangleGoglbSettingActivity on every click,
 * without checking which view was clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.TogglableTimeDialog;

class HangleDialogClickListener implements View.OnClickListener {
	final HangleGoglbSettingActivity activity;

	HangleDialogClickListener(HangleGoglbSettingActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		new TogglableTimeDialog(activity).show();
	}

}
