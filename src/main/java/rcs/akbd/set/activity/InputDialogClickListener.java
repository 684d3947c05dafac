/*
 * Shows a new TestInputDialog for the owning InputActivity on every click, regardless of which
 * view was clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.TestInputDialog;

class InputDialogClickListener implements View.OnClickListener {
	final InputActivity activity;

	InputDialogClickListener(InputActivity a) {
		super();
		activity = a;
	}

	@Override
	public void onClick(View v) {
		new TestInputDialog(activity).show();
	}

}
