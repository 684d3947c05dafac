/*
 * Every click, from any view, builds a fresh DictionaryClearDialog owned by the AutoActivity and
 * shows it.
 */
package rcs.akbd.set.activity;

import android.view.View;
import rcs.akbd.set.dialog.DictionaryClearDialog;

class AutoDialogClickListener implements View.OnClickListener{
	
	final AutoActivity activity;
	
	AutoDialogClickListener(AutoActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	DictionaryClearDialog customDialog = new DictionaryClearDialog(activity);
	customDialog.show();	
	}
}
