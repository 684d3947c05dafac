/*
 * Forwards clicks to onButtonClick on the controller reached through the SymbolPickerController's
 * picker.
 */
package rcs.keyboard.tool;

import android.view.View;

class ToolClickListener implements View.OnClickListener {

	final SymbolPickerController owner;

	ToolClickListener(SymbolPickerController controller) {
		owner = controller;
	}

	@Override
	public void onClick(View v) {
		owner.picker.controller.onButtonClick(v);
	}

}
