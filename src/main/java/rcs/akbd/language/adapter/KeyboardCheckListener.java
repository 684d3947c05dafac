/*
 * Turns one keyboard row on or off when its checkbox is clicked, where a description of "1" means
 * on and "0" means off. A change writes "true" or "false" to the activity's preferences under the
 * item's thumbnail string, broadcasts an optionChanged intent carrying that key, flips the
 * description and has the adapter rebind. Turning off the only keyboard that is on is refused with
 * a warning, and the box is checked again.
 */
package rcs.akbd.language.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import rcs.akbd.model.ThemeItem;
import rcs.akbd.res.StringIds;

class KeyboardCheckListener
implements View.OnClickListener
{
	private final int position;
	
	KeyboardCheckListener(KeyboardListAdapter paramKeyboardListAdapter, int position){
		
		this.adapter = paramKeyboardListAdapter;
		this.position = position;
	}
	
	public void onClick(View view){
		
		// Description "1" means the keyboard is on now, so this click asks to turn it off.
		if (((ThemeItem)this.adapter.items.get(this.position)).getDescription().equals("1"))
		{
			int i = 0;
			int count=0;
			try
			{
				// counts the selected keyboards until the index runs past the end of the list
				while (true)
				{
					
					count = (((ThemeItem)this.adapter.items.get(i)).getDescription().equals("1") ? count + 1 : count);
					i++;
				}
			}
			catch (Exception localException)
			{
				// The clicked item is counted too, so 1 means it is the only one on; with
				// descriptions "1","0","0" the count is 1 and the click is refused.
				if (count==1)
				{
					// Duration 0 is Toast.LENGTH_SHORT.
					Toast.makeText(this.adapter.context, StringIds.keyboard_min_selected_warning, 0).show();
					((CheckBox)view).setChecked(true);
				}
				else
				{
					SharedPreferences.Editor localEditor1 = this.adapter.activity.getPreferencesEditor();
					// The preference value is the string "false", not a boolean, keyed by the
					// item's thumbnail.
					localEditor1.putString(((ThemeItem)this.adapter.items.get(this.position)).getThumbnail(), "false");
					localEditor1.commit();
					Intent localIntent1 = new Intent();
					localIntent1.setAction("com.velrorex.intent.action.optionChanged");
					localIntent1.putExtra("key", ((ThemeItem)this.adapter.items.get(this.position)).getThumbnail());
					this.adapter.activity.sendBroadcast(localIntent1);
					((ThemeItem)this.adapter.items.get(this.position)).setDescription("0");
					// Rebinding makes getView check the box again from the new description.
					this.adapter.notifyDataSetChanged();
				}
			}
		}
		else
		{
			SharedPreferences.Editor localEditor = this.adapter.activity.getPreferencesEditor();
			localEditor.putString(((ThemeItem)this.adapter.items.get(this.position)).getThumbnail(), "true");
			localEditor.commit();
			Intent localIntent = new Intent();
			localIntent.setAction("com.velrorex.intent.action.optionChanged");
			localIntent.putExtra("key", ((ThemeItem)this.adapter.items.get(this.position)).getThumbnail());
			this.adapter.activity.sendBroadcast(localIntent);
			((ThemeItem)this.adapter.items.get(this.position)).setDescription("1");
			this.adapter.notifyDataSetChanged();
		}
	
	
	}
	
	final KeyboardListAdapter adapter;
}
