/*
 * A touch listener that lets the controller track presses on the list. It then returns the list's
 * own onTouchEvent result, so scrolling and normal list handling still run.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class CommonPickerTouchListener implements View.OnTouchListener {
	final CommonPickerController controller;

	CommonPickerTouchListener(CommonPickerController commonPickerController) {
		controller = commonPickerController;
	}

	public boolean onTouch(View v, MotionEvent motionevent) {
		controller.picker.controller.onListTouch(v, motionevent);
		return v.onTouchEvent(motionevent);
	}
}
