/*
 * Shows a NumberInputDialog built with the activity and its screenWidth, only when the clicked
 * view's id is ResIds.setting_input_test.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class DevelopmentInputTestClickListener implements View.OnClickListener{
	
	final DevelopmentOfInfor activity;
	
	DevelopmentInputTestClickListener(DevelopmentOfInfor activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

	// Clicks from any other view do nothing.
	if(v.getId() == ResIds.setting_input_test){
	NumberInputDialog customDialog = new NumberInputDialog(activity, activity.screenWidth);
	customDialog.show();
	}
	}
}
