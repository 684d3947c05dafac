/*
 * Like LandscapeHeightClickListener, each click builds and shows a new LandscapeHeightDialog for
 * the SizeActivity, whichever view fired.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.LandscapeHeightDialog;

class LandscapeHeightSecondClickListener implements View.OnClickListener{
	
	final SizeActivity activity;
	
	LandscapeHeightSecondClickListener(SizeActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	
	LandscapeHeightDialog customDialog = new LandscapeHeightDialog(activity);
	customDialog.show();		
	}
}
