/*
 * On every click, whatever the view, shows a new TestInputDialog owned by the PatternActivity.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.TestInputDialog;

class PatternHelpClickListener implements View.OnClickListener{
	
	final PatternActivity activity;
	
	PatternHelpClickListener(PatternActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	
	TestInputDialog customDialog = new TestInputDialog(activity);
	customDialog.show();		
	}
}
