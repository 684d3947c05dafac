/*
 * Drives the repeating actions of the text-edit panel. A press on the cursor pad picks a direction
 * with hitTestRegion, shows that direction's highlighted drawable and posts the CursorRepeater at
 * once. A press on the delete area posts it in backspace mode. Release or cancel removes the
 * repeater from the tool's queue and resets the pad drawable. Every event is consumed, so neither
 * view handles touches itself.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

import com.velrorex.resids.ViewIds;
import com.velrorex.resids.DrawableIds;

class TextEditTouchListener implements View.OnTouchListener {
	final TextEditController	owner;

	TextEditTouchListener(TextEditController controller) {
		owner = controller;
	}

	@Override
	public boolean onTouch(View v, MotionEvent m) {
		int eventCode = m.getAction();
		if (eventCode == MotionEvent.ACTION_DOWN) {

			if (v.getId() == ViewIds.j_vw_textedit_Currsor) {
				// Coordinates are cut to int. A press in no region posts nothing and leaves the
				// drawable unchanged.
				owner.touchRegion = owner.owner.hitTestRegion(v, (int) m.getX(), (int) m.getY());
				if (owner.touchRegion == TextEditTool.CURSOR_TOP) { // 向上
					owner.cursorView.setBackgroundResource(DrawableIds.text_btn_cursor_top_sel);
					owner.owner.cursorRepeater.action = CursorRepeater.DIR_UP;
					// A zero delay runs the first step as soon as the queue gets to it; the
					// repeater then reposts itself every 100 ms.
					owner.owner.postDelayed(owner.owner.cursorRepeater, 0);
				} else if (owner.touchRegion == TextEditTool.CURSOR_LEFT) { // 向左
					owner.cursorView.setBackgroundResource(DrawableIds.text_btn_cursor_left_sel);
					owner.owner.cursorRepeater.action = CursorRepeater.DIR_LEFT;
					owner.owner.postDelayed(owner.owner.cursorRepeater, 0);
				} else if (owner.touchRegion == TextEditTool.CURSOR_RIGHT) { // 向右
					owner.cursorView.setBackgroundResource(DrawableIds.text_btn_cursor_right_sel);
					owner.owner.cursorRepeater.action = CursorRepeater.DIR_RIGHT;
					owner.owner.postDelayed(owner.owner.cursorRepeater, 0);
				} else if (owner.touchRegion == TextEditTool.CURSOR_BOTTOM) { // 向下
					owner.cursorView.setBackgroundResource(DrawableIds.text_btn_cursor_bottom_sel);
					owner.owner.cursorRepeater.action = CursorRepeater.DIR_DOWN;
					owner.owner.postDelayed(owner.owner.cursorRepeater, 0);
				}
			} else if (v.getId() == ViewIds.j_bt_textedit_del) {
				// Backspace leaves the pad drawable unchanged.
				owner.owner.cursorRepeater.action = CursorRepeater.KEY_BACKSPACE;
				owner.owner.postDelayed(owner.owner.cursorRepeater, 0);
			}
		} else if (eventCode == MotionEvent.ACTION_UP || eventCode == MotionEvent.ACTION_CANCEL) {
			// Dropping the pending repost is what stops the repeat. The pad reset also runs when
			// the delete area is released.
			owner.owner.removeCallbacks(owner.owner.cursorRepeater);
			owner.cursorView.setBackgroundResource(DrawableIds.text_btn_cursor_nor);
		}
		return true;
	}
}
