/*
 * Applies the theme whose checkbox was tapped. It saves the grid position, the category position
 * and the package name to the default preferences, broadcasts an option change and redraws the
 * grid so the check moves.
 */
package rcs.akbd.theme.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ThemeApplyClickListener implements View.OnClickListener{
	final ThemeGridAdapter adapter;
	
	ThemeApplyClickListener(ThemeGridAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v){
		
		// The tag is the row position set in ThemeGridAdapter.getView.
		int position = (Integer)v.getTag();
		
		adapter.activity.mCurrentTheme = position;
		SharedPreferences.Editor edit = adapter.activity.pref.edit();
		edit.putString(ThemeActivity2.OP_THEME_PACKAGE_NUMBER, Integer.toString(position));
		edit.putString(ThemeActivity2.OP_PACKAGE_NUMBER, Integer.toString(adapter.activity.mPakageNum));
		edit.putString(ThemeActivity2.OP_THEME_PACKAGE_NAME, adapter.activity.mPakageName);
		// commit writes synchronously, so the values are stored before the broadcast below is
		// sent.
		edit.commit();	
		
		Intent intent = new Intent();
		intent.setAction("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opTheme");
		adapter.activity.sendBroadcast(intent);
		// Redrawing re-evaluates mCurrentTheme for every row, so only the new position stays
		// checked.
		adapter.notifyDataSetChanged();
	}
}
