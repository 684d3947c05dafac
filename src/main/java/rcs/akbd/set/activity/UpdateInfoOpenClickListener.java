/*
 * Each click starts UpdateInfoActivity through an explicit intent from the SettingActivity,
 * without inspecting the clicked view.
 */
package rcs.akbd.set.activity;

import android.content.Intent;
import android.view.View;

class UpdateInfoOpenClickListener implements View.OnClickListener{
	
	UpdateInfoOpenClickListener(SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

	Intent intent = new Intent(activity, UpdateInfoActivity.class);
	activity.startActivity(intent);		
	}
	
	final SettingActivity activity;
}
