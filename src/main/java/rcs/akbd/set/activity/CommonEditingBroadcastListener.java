/*
 * Each click sends the option-changed broadcast with key opCommonEditing; no preference is written
 * here, so only the notification is sent.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;

class CommonEditingBroadcastListener implements View.OnClickListener{
	final AutoActivity activity;
	
	CommonEditingBroadcastListener(AutoActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
	intent.putExtra("key", "opCommonEditing");
	activity.getBaseContext().sendBroadcast(intent);
	}
}
