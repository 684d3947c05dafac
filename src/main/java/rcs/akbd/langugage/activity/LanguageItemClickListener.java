/*
 * Opens LanguageKeyboardListActivity for the tapped row, passing the position as a string under
 * "itemNum" and the ThemeData model as a Serializable under "model", which the keyboard screen
 * reads back. Before leaving it saves the first visible row so LanguageActivity.setupList restores
 * the scroll position on return.
 */
package rcs.akbd.langugage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * @function : (ListView) 선택하여 다음 키보드 선택화면으로 넘어감
 * 
 */

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
	final LanguageActivity activity;

	LanguageItemClickListener(LanguageActivity context){
		activity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		Intent intent = new Intent(activity, LanguageKeyboardListActivity.class);
		intent.putExtra("itemNum", Integer.toString(position));
		intent.putExtra("model",
				(Serializable) activity.languageList.get(position));
		
		activity.listPosition = activity.listView.getFirstVisiblePosition();
		
		activity.startActivity(intent);
	}

}
