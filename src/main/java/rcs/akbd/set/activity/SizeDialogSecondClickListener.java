/*
 * Like SizeDialogClickListener, every click creates and shows a fresh PortraitHeightDialog for the
 * SizeActivity, whichever view was clicked.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.PortraitHeightDialog;

class SizeDialogSecondClickListener implements View.OnClickListener{

		final SizeActivity activity;
		
		SizeDialogSecondClickListener(SizeActivity activity){
			
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {

		PortraitHeightDialog customDialog = new PortraitHeightDialog(activity);
		customDialog.show();		
		}
}
