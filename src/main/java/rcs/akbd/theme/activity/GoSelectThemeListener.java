/*
 * Handles the guide screen's single button by opening the category list and closing the guide, so
 * pressing back from the list does not return to the guide.
 */
package rcs.akbd.theme.activity;

import android.content.Intent;
import android.view.View;

import rcs.akbd.res.ResIds;

class GoSelectThemeListener implements View.OnClickListener{
	final GudieThemeActivity activity;
	
	GoSelectThemeListener(GudieThemeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		int id = v.getId();
		// Only clicks from the go_select_theme view act; any other view id falls through and does
		// nothing.
		if(id == ResIds.go_select_theme){
			Intent intent = new Intent(activity, PakageActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
	
}
