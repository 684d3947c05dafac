/*
 * Click listener that builds and shows a new OutputAtPressedDialog over the given InputActivity on
 * each click.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.OutputAtPressedDialog;

class InputButton1Click implements View.OnClickListener {
	final InputActivity activity;

	InputButton1Click(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new OutputAtPressedDialog(activity).show();
	}
}
