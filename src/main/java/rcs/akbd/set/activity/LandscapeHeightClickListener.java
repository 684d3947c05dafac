/*
 * Each click builds and shows a fresh LandscapeHeightDialog for the SizeActivity; the clicked view
 * is not inspected, so any view can use it.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.LandscapeHeightDialog;

class LandscapeHeightClickListener implements View.OnClickListener{

		final SizeActivity activity;
		
		LandscapeHeightClickListener(SizeActivity activity){
			
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {

		LandscapeHeightDialog customDialog = new LandscapeHeightDialog(activity);
		customDialog.show();		
		}
}
