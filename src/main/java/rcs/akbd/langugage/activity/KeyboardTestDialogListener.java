/*
 * On a click from the view with ResIds.input_test_dialog, opens a NumberInputDialog sized by the
 * keyboard screen's screenWidth, which that screen sets in onCreate; clicks from other views do
 * nothing.
 */
package rcs.akbd.langugage.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

/**
 * @function : 키보드 테스트 다이얼로그 관련 클래스
 * 
 */

class KeyboardTestDialogListener implements View.OnClickListener {
	final LanguageKeyboardListActivity activity;
	
	KeyboardTestDialogListener(LanguageKeyboardListActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == ResIds.input_test_dialog) {
			NumberInputDialog numberInputDialog = new NumberInputDialog(
					activity, activity.screenWidth);
			numberInputDialog.show();
		}
	}
}
