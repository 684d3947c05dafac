/*
 * Opens the category's store link, its path field, in whatever app handles the URI. If that fails,
 * it shows a short toast naming the store.
 */
package rcs.akbd.theme.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import rcs.akbd.model.ThemeSettings;
import rcs.akbd.res.StringIds;

class ThemeDownloadClickListener implements View.OnClickListener{
	final ThemeActivity2 activity;
	
	ThemeDownloadClickListener(ThemeActivity2 activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v){
		try{
			Intent intent = 
			new Intent(Intent.ACTION_VIEW).setData(
					Uri.parse(((ThemeSettings)activity.mListItem.get(activity.itemNum)).getPath()));
			
			// NEW_TASK lets the store app open in its own task instead of on top of this
			// activity's stack.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}catch(Exception e){
			Toast.makeText(activity.getApplicationContext(), PakageActivity.STORE_NAME+" "+activity.getString(StringIds.theme_install_error), Toast.LENGTH_SHORT).show();
		}
	}
}
