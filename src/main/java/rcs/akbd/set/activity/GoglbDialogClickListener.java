/*
 * Shows a new TestInputDialog for the owning GoglbSettingActivity on every click, without checking
 * the clicked view's id.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.TestInputDialog;

class GoglbDialogClickListener implements View.OnClickListener {
	final GoglbSettingActivity activity;

	GoglbDialogClickListener(GoglbSettingActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		new TestInputDialog(activity).show();
	}

}
