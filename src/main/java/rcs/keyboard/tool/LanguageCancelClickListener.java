/*
 * Forwards the cancel button's click to onCancelClick of the language tool's current controller.
 */
package rcs.keyboard.tool;

import android.view.View;

class LanguageCancelClickListener implements View.OnClickListener {
	final LanguageController	owner;

	LanguageCancelClickListener(LanguageController controller) {
		owner = controller;
	}

	@Override
	public void onClick(View v) {
		owner.owner.controller.onCancelClick(v);
	}
}
