/*
 * Routes row touches to the tool's current controller, then lets the view run its own touch
 * handling and returns that result.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class LanguageTouchListener implements View.OnTouchListener {
	final LanguageTool	owner;

	LanguageTouchListener(LanguageTool tool) {
		owner = tool;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		owner.controller.onLanguageTouch(v, m);
		return v.onTouchEvent(m);
	}
}
