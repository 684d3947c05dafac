/*
 * Click listener that builds and shows a new LongTabDelayDialog over the given InputActivity on
 * each click.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.LongTabDelayDialog;

class InputButton2Click implements View.OnClickListener {
	final InputActivity activity;

	InputButton2Click(final InputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new LongTabDelayDialog(activity).show();
	}
}
