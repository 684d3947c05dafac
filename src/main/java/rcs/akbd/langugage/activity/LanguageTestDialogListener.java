/*
 * On a click from the view with ResIds.input_test_dialog, opens a NumberInputDialog sized by
 * LanguageActivity's screenWidth, which is set in onCreate before this listener is attached; other
 * views are ignored.
 */
package rcs.akbd.langugage.activity;

import android.view.View;

import rcs.akbd.res.ResIds;
import rcs.akbd.set.dialog.NumberInputDialog;

/**
 * @function : 언어팩 테스트 다이얼로그 관리 클래스 (NumberInputDialog)
 * 
 */

class LanguageTestDialogListener implements View.OnClickListener {
	final LanguageActivity activity;

	LanguageTestDialogListener(LanguageActivity context) {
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
