/*
 * Opens a number-input dialog, sized to the owning activity's dialog width, when the view with the
 * test-dialog id is clicked.
 */
package rcs.akbd.theme.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class TestDialogClickListener implements View.OnClickListener{
	final PakageActivity activity;
	
	TestDialogClickListener(PakageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		int id = v.getId();
		// Clicks from views with any other id do nothing.
		if(id == ResIds.input_test_dialog_pakage){
			NumberInputDialog numberInputDialog = new NumberInputDialog(this.activity, activity.dialogWidth);
			numberInputDialog.show();
		}
	}

}
