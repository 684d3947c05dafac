/*
 * On every click, whatever the view, shows a new AreaResetDialog owned by the PatternActivity.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.AreaResetDialog;

class PatternAboutClickListener implements View.OnClickListener{

	final PatternActivity activity;
	
	PatternAboutClickListener(PatternActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	AreaResetDialog customDialog = new AreaResetDialog(activity);
	customDialog.show();		
	}
}
