/*
 * Each click creates and shows a new PortraitHeightDialog for the SizeActivity; the clicked view
 * is not checked.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.PortraitHeightDialog;

class SizeDialogClickListener implements View.OnClickListener{
	
	final SizeActivity activity;
	
	SizeDialogClickListener(SizeActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	
	PortraitHeightDialog customDialog = new PortraitHeightDialog(activity);
	customDialog.show();		
	}
}
