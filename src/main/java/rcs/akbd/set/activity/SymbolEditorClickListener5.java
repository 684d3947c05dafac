/*
 * Forwards every click, with the clicked view, to the activity's handleClick, which decides what
 * to do.
 */
package rcs.akbd.set.activity;

import android.view.View;

class SymbolEditorClickListener5 implements View.OnClickListener{
	
	SymbolEditorClickListener5(SymbolEditorLinkActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.handleClick(v);
	}
	
	final SymbolEditorLinkActivity activity;
}
