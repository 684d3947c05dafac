/*
 * Forwards every click, with the clicked view, to the activity's handleClick, which decides what
 * to do.
 */
package rcs.akbd.set.activity;

import android.view.View;

class SymbolEditorClickListener4 implements View.OnClickListener{
	
	SymbolEditorClickListener4(SymbolEditorLinkActivity activity)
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
