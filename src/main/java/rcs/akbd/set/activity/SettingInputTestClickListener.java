/*
 * Shows a NumberInputDialog sized by the SettingActivity's screenWidth, only for clicks on the
 * view whose id is ResIds.setting_input_test.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class SettingInputTestClickListener implements View.OnClickListener{
	
	SettingInputTestClickListener(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	// Clicks on views with any other id are ignored.
	if(v.getId() == ResIds.setting_input_test){
	NumberInputDialog customDialog = new NumberInputDialog(activity, activity.screenWidth);
	customDialog.show();
	}

	}
	
	final SettingActivity activity;
}
