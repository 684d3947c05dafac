/*
 * Each click shows a freshly built TouchRecordResetDialog for the PatternActivity, without
 * checking which view was clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.TouchRecordResetDialog;

class PatternResetClickListener implements View.OnClickListener{
	
	final PatternActivity activity;
	
	PatternResetClickListener(PatternActivity activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
	TouchRecordResetDialog customDialog = new TouchRecordResetDialog(activity);
	customDialog.show();
	}
}
