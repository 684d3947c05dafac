/*
 * Sends a tap on a category row to the theme screen, passing the tapped position as a string
 * together with the whole category list, so the receiver can look up the same entry again.
 */
package rcs.akbd.theme.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CategoryItemClickListener implements AdapterView.OnItemClickListener{
	final PakageActivity activity;
	
	CategoryItemClickListener(PakageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		
		Intent intent = new Intent(activity,ThemeActivity2.class);
		
		intent.putExtra("itemNum", Integer.toString(position));
		// The raw ArrayList is handed over through the Serializable extra, which ThemeActivity2
		// reads back with getSerializableExtra; because position indexes this same list, itemNum
		// picks out the tapped category.
		intent.putExtra("modelList", activity.itemList);
		activity.startActivity(intent);
	}

}
