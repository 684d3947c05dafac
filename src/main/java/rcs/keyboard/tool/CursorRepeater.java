/*
 * Runs one cursor-key or backspace step on the tool's message queue and reposts itself 100 ms
 * later, so a held key keeps repeating. The touch listener sets action before the first post. The
 * repeat stops when that listener calls removeCallbacks on the tool.
 */
package rcs.keyboard.tool;

import android.view.KeyEvent;

import rcs.akbd.util.Svc;

/**
 * Repeats the selected cursor move or backspace every 100 ms until removed from the queue.
 */
final class CursorRepeater implements Runnable {
	/**
	 * Action codes read by run. TextEditTouchListener stores one of them in action before posting
	 * this runnable.
	 */
	static final int	DIR_UP		= 0;

	static final int	DIR_DOWN	= 1;

	static final int	DIR_LEFT	= 2;

	static final int	DIR_RIGHT	= 3;

	static final int	KEY_BACKSPACE	= 4;

	/**
	 * Current step type, read again on every tick. A value outside these codes makes run do
	 * nothing and post nothing, which ends the chain.
	 */
	int					action;

	final TextEditTool	owner;

	CursorRepeater(TextEditTool tool) {
		owner = tool;
	}

	@Override
	public void run() {

		// Each branch reposts only when the service instance exists, so a null instance ends the
		// repeat after the current tick.
		if (action == DIR_UP) {
			if (Svc.getInstance() != null) {
				Svc.getInstance().sendKeyEvents(KeyEvent.KEYCODE_DPAD_UP);
				owner.postDelayed(this, 100);
			}
		} else if (action == DIR_DOWN) {
			if (Svc.getInstance() != null) {
				Svc.getInstance().sendKeyEvents(KeyEvent.KEYCODE_DPAD_DOWN);
				owner.postDelayed(this, 100);
			}
		} else if (action == DIR_LEFT) {
			if (Svc.getInstance() != null) {
				Svc.getInstance().sendKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
				owner.postDelayed(this, 100);
			}
		} else if (action == DIR_RIGHT) {
			if (Svc.getInstance() != null) {
				Svc.getInstance().sendKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
				owner.postDelayed(this, 100);
			}
		} else if (action == 4) {
			if (Svc.getInstance() != null) {
				// Before every backspace step, selection mode is left through the tool, which
				// unticks the checkbox and sends shift-up.
				owner.clearSelection();
				Svc.getInstance().handleBackspace();
				owner.postDelayed(this, 100);
			}
		}

	}
}
