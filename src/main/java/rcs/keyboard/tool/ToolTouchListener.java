/*
 * Passes each touch to the picker controller's onSymbolTouch, then to the picker's onOutsideTouch,
 * and returns the view's own handling result.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class ToolTouchListener implements View.OnTouchListener {

	final SymbolPickerController owner;

	ToolTouchListener(SymbolPickerController controller) {
		owner = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		owner.picker.controller.onSymbolTouch(v, event);
		owner.picker.onOutsideTouch(event);
		return v.onTouchEvent(event);
	}
}
