/*
 * Opens a new DevelopResetDialog for the DevelopmentOfInfor activity, but only when the clicked
 * view's id matches ResIds.setting_reset.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.DevelopResetDialog;

class DevelopmentResetClickListener implements View.OnClickListener{
	
	final DevelopmentOfInfor activity;
	
	DevelopmentResetClickListener(DevelopmentOfInfor activity){
		
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

	// Other view ids are ignored.
	if(v.getId() == ResIds.setting_reset){
	DevelopResetDialog customDialog = new DevelopResetDialog(activity);
	customDialog.show();
	}
	}
}
