/*
 * Opens the number input test dialog from the theme grid screen, sized with the screen width
 * measured in ThemeActivity2.onCreate.
 */
package rcs.akbd.theme.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

class ThemeTestDialogClickListener implements View.OnClickListener{

	final ThemeActivity2 activity;
	
	ThemeTestDialogClickListener(ThemeActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		// Only clicks from the input_test_dialog_pakage button act; other views are ignored.
		if(v.getId() == ResIds.input_test_dialog_pakage){
			NumberInputDialog input = new NumberInputDialog(this.activity, activity.screenWidth);
			input.show();
		}
	}

}
