/*
 * Click listener that opens a new TestInputDialog over the given NumandSymbol_Activity each time
 * it is clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.TestInputDialog;

class NumSymTitleClick implements View.OnClickListener {
	final NumandSymbol_Activity activity;

	NumSymTitleClick(final NumandSymbol_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new TestInputDialog(activity).show();
	}
}
