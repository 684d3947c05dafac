/*
 * Click listener that opens a new OutputAtPressedDialog over the given InputActivity each time it
 * is clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.OutputAtPressedDialog;

class InputDialog1Click implements View.OnClickListener {
	final InputActivity activity;

	InputDialog1Click(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new OutputAtPressedDialog(activity).show();
	}
}
