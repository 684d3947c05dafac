/*
 * Every click builds and shows a new TestInputDialog for the SangdanbarActivity, regardless of the
 * clicked view.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.TestInputDialog;

class SangdanbarHelpClickListener implements View.OnClickListener{
	
	final SangdanbarActivity activity;
	
	SangdanbarHelpClickListener(SangdanbarActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	TestInputDialog customDialog = new TestInputDialog(activity);
	customDialog.show();				
	}
}
