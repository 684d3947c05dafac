/*
 * Shows a NumberInputDialog built with the UpdateInfoActivity and its screenWidth, only when the
 * clicked view's id is ResIds.setting_input_test.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class UpdateInfoInputTestClickListener implements View.OnClickListener{
	
	UpdateInfoInputTestClickListener(UpdateInfoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	// Other view ids fall through with no effect.
	if(v.getId() == ResIds.setting_input_test){
	NumberInputDialog customDialog = new NumberInputDialog(activity, activity.screenWidth);
	customDialog.show();
	}
	}
	
	final UpdateInfoActivity activity;	
}
