/*
 * Each click shows a newly built TestInputDialog for the SizeActivity, without inspecting the
 * clicked view.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.TestInputDialog;

class SizeHelpClickListener implements View.OnClickListener{
	
	final SizeActivity activity;
	
	SizeHelpClickListener(SizeActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	
	TestInputDialog customDialog = new TestInputDialog(activity);
	customDialog.show();		
	}
}
