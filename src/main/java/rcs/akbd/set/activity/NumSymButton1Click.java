/*
 * Click listener that opens a NumberPadPositionDialog, passing the activity's widthPixels as read
 * at click time, not at construction.
 */
package rcs.akbd.set.activity;

import android.view.View;

import rcs.akbd.set.dialog.NumberPadPositionDialog;

class NumSymButton1Click implements View.OnClickListener {
	final NumandSymbol_Activity activity;

	NumSymButton1Click(final NumandSymbol_Activity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		new NumberPadPositionDialog(activity, activity.widthPixels)
				.show();
	}
}
