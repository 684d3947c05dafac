/*
 * Click listener that builds and shows a new MoveMethodDialog over the given NumandSymbol_Activity
 * on every click.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.MoveMethodDialog;

class NumSymButton2Click implements View.OnClickListener {
	final NumandSymbol_Activity activity;

	NumSymButton2Click(final NumandSymbol_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new MoveMethodDialog(activity).show();
	}
}
