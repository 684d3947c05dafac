/*
 * Click listener that opens a new MoveMethodDialog over the given NumandSymbol_Activity each time
 * it is clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.MoveMethodDialog;

class NumSymDialog2Click implements View.OnClickListener {
	final NumandSymbol_Activity activity;

	NumSymDialog2Click(final NumandSymbol_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new MoveMethodDialog(activity).show();
	}
}
