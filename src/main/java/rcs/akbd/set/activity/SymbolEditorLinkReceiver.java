/*
 * Calls the activity's refresh for any broadcast it receives; neither the context nor the intent's
 * action or extras are examined.
 */
package rcs.akbd.set.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SymbolEditorLinkReceiver extends BroadcastReceiver{
	
	SymbolEditorLinkReceiver(SymbolEditorLinkActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {		
		activity.refresh();		
	}
	
	final SymbolEditorLinkActivity activity;
}
