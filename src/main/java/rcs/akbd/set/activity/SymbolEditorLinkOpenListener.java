/*
 * Each click starts SymbolEditorLinkActivity through an explicit intent built from the
 * AutoActivity, whichever view was clicked.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;

class SymbolEditorLinkOpenListener implements View.OnClickListener{
	
	final AutoActivity activity;
	
	SymbolEditorLinkOpenListener(AutoActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	Intent intent = new Intent(activity, SymbolEditorLinkActivity.class);
	activity.startActivity(intent);	
	}
}
