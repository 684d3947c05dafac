/*
 * Opens HangleGoglbSettingActivity on any click without checking the view id;
 * LanguageKeyboardListActivity attaches it only to the setting button it shows for the Korean
 * pack, and that screen stays on the back stack.
 */
package rcs.akbd.langugage.activity;

import android.content.Intent;
import android.view.View;

import rcs.akbd.set.activity.HangleGoglbSettingActivity;

/**
 * @function : 한글 키보드 설정 화면(HangleGoglbSettingActivity)으로 이동
 * 
 */

class KeyboardGoglbSettingListener implements View.OnClickListener {
	final LanguageKeyboardListActivity activity;
	
	KeyboardGoglbSettingListener(LanguageKeyboardListActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HangleGoglbSettingActivity.class);
		activity.startActivity(intent);
	}
}
