/*
 * Turns one language on or off when its row checkbox is clicked. The on state is kept in two
 * places that are updated together: the activity's flags list, which holds a Boolean per position,
 * and the item's summary string. Each change writes "true" or "false" to the activity's
 * preferences under the item's key, broadcasts an optionChanged intent carrying that key, and has
 * the adapter rebind. Turning off the only language that is on is refused with a warning.
 */
package rcs.akbd.language.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import rcs.akbd.model.ThemeData;
import rcs.akbd.res.DrawableResources;
import rcs.akbd.res.StringIds;

class LanguageCheckListener implements View.OnClickListener {
	private final int position;

	LanguageCheckListener(LanguageListAdapter paramLanguageListAdapter, int p) {
		this.adapter = paramLanguageListAdapter;
		this.position = p;
	}

	public void onClick(View paramView) {
		// A true flag means the language is on now, so this click asks to turn it off.
		if ((Boolean) adapter.activity.getFlags().get(position))
		{
			int i = 0;
			int count=0;

			try {
				// counts the enabled languages until the index runs past the end of the list
				while (true) {
					count = (((Boolean) adapter.activity.getFlags().get(i)).booleanValue() ? count + 1 : count);
					i++;
				}

			} catch (Exception localException) {

				if (count == 1) {
					Toast.makeText(adapter.context, StringIds.language_min_selected_warning, 0).show();
					// Nothing was changed, so the rebind sets the box back from the summary, which
					// is still "true"; with flags [true, false] and position 0 the count is 1 and
					// this path runs.
					adapter.notifyDataSetChanged();
				} else {
					if (count > 1) {
						int j = 0;
						try {
							while (true) {
								// Only j equal to position can match, so this dims the clicked box
								// when its flag is true; the loop ends when get throws past the
								// end of the list.
								if ((((Boolean) adapter.activity.getFlags().get(j)).booleanValue()) && (j == position)) {
									((CheckBox) paramView).setBackgroundResource(DrawableResources.o_sel_language_onoff_dim);
								}
								j++;
							}
						} catch (Exception localException1) {
						}
					}
					((CheckBox) paramView).setChecked(false);

					// Focus follows the same rule getView uses: a box that is off is focusable,
					// and a box that is on is not.
					paramView.setFocusable(true);
					adapter.activity.getFlags().set(position, false);

					SharedPreferences.Editor localEditor1 = adapter.activity.getPreferencesEditor();
					localEditor1.putString(((ThemeData) adapter.items.get(position)).getKey(), "false");
					localEditor1.commit();

					Intent localIntent1 = new Intent();
					localIntent1.setAction("com.velrorex.intent.action.optionChanged");
					localIntent1.putExtra("key", ((ThemeData) adapter.items.get(position)).getKey());
					adapter.activity.sendBroadcast(localIntent1);

					((ThemeData) adapter.items.get(position)).setSummary("false");
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			// Turning a language on has no limit; the count only decides whether the dim
			// background step runs.
			int i = 0;
			int count=0;
			try{
				// counts the enabled languages until the index runs past the end of the list
				while (true) {
					count = (((Boolean) adapter.activity.getFlags().get(i)).booleanValue() ? count + 1 : count);
					i++;
				}
			} catch (Exception localException) {

				if (count > 1) {
					int j = 0;
					try {
						while (true) {
							if ((((Boolean) adapter.activity.getFlags().get(j)).booleanValue()) && (j == position)) {
								((CheckBox) paramView).setBackgroundResource(DrawableResources.o_sel_language_onoff_dim);
							}
							j++;
						}
					} catch (Exception localException1) {
					}
				}
				((CheckBox) paramView).setChecked(true);

				paramView.setFocusable(false);
				adapter.activity.getFlags().set(position, true);

				SharedPreferences.Editor localEditor2 = adapter.activity.getPreferencesEditor();
				localEditor2.putString(((ThemeData) adapter.items.get(position)).getKey(), "true");
				localEditor2.commit();
				Intent localIntent2 = new Intent();
				localIntent2.setAction("com.velrorex.intent.action.optionChanged");
				localIntent2.putExtra("key", ((ThemeData) adapter.items.get(position)).getKey());
				adapter.activity.sendBroadcast(localIntent2);

				((ThemeData) adapter.items.get(position)).setSummary("true");
				adapter.notifyDataSetChanged();
			}
		}
	}

	final LanguageListAdapter adapter;
}
