/*
 * Click listener that opens a new TestInputDialog over the AutoActivity given to its constructor
 * on every click.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.TestInputDialog;

class AutoTitleClick implements View.OnClickListener {
	final AutoActivity activity;

	AutoTitleClick(final AutoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new TestInputDialog(activity).show();
	}
}
