/*
 * Click listener that opens a new LongTabDelayDialog over the given InputActivity each time it is
 * clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.LongTabDelayDialog;

class InputDialog2Click implements View.OnClickListener {
	final InputActivity activity;

	InputDialog2Click(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new LongTabDelayDialog(activity).show();
	}
}
