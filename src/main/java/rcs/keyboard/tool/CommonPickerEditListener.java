/*
 * The edit button's click listener, which forwards the click to the picker's current controller to
 * open the editor.
 */
package rcs.keyboard.tool;

import android.view.View;

class CommonPickerEditListener implements View.OnClickListener {
	final CommonPickerController controller;

	CommonPickerEditListener(CommonPickerController commonPickerController) {
		controller = commonPickerController;
	}
	
	public void onClick(View view) {
		controller.picker.controller.onButtonClick(view);
	}
}
