/*
 * Forwards each global layout pass to the activity's handleGlobalLayout, passing this listener so
 * the activity receives the exact instance that fired.
 */
package rcs.akbd.set.activity;

import android.view.ViewTreeObserver;

class SymbolEditorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
	
	SymbolEditorLayoutListener(SymbolEditorLinkActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		activity.handleGlobalLayout(this);		
	}
	
	final SymbolEditorLinkActivity activity;
}
