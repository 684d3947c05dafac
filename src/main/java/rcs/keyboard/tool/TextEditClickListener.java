/*
 * Handles clicks on the text-edit panel. Close hides the tool, and select-all, cut, paste and copy
 * run the matching context-menu action on the service's current input connection. The select
 * checkbox sends left shift down or up to start or end selection mode, storing the event sent as
 * pendingKeyEvent.
 */
package rcs.keyboard.tool;

import android.view.KeyEvent;
import android.view.View;

import rcs.akbd.util.Svc;

import com.velrorex.resids.ViewIds;

class TextEditClickListener implements View.OnClickListener {
	final TextEditController	owner;

	TextEditClickListener(TextEditController controller) {
		owner = controller;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.j_bt_textedit_close) {
			owner.owner.hide();
		} else if (v.getId() == ViewIds.j_bt_textedit_all_select) {
			// The connection is fetched again on each click so the action reaches the field that
			// is current now. It is also stored on the controller for clearSelection.
			owner.inputConnection = Svc.getInstance().getInputConnection();
			owner.inputConnection.performContextMenuAction(android.R.id.selectAll);
		} else if (v.getId() == ViewIds.j_bt_textedit_cut) {
			owner.inputConnection = Svc.getInstance().getInputConnection();
			owner.inputConnection.performContextMenuAction(android.R.id.cut);
		} else if (v.getId() == ViewIds.j_bt_textedit_paste) {
			owner.inputConnection = Svc.getInstance().getInputConnection();
			owner.inputConnection.performContextMenuAction(android.R.id.paste);
		} else if (v.getId() == ViewIds.j_bt_textedit_copy) {
			owner.inputConnection = Svc.getInstance().getInputConnection();
			owner.inputConnection.performContextMenuAction(android.R.id.copy);
		} else if (v.getId() == ViewIds.j_bt_textedit_select) {
			owner.inputConnection = Svc.getInstance().getInputConnection();
			// A checkbox has already toggled when its click listener runs, so checked here means
			// selection mode was just switched on.
			if (owner.selectCheckBox.isChecked()) {
				owner.pendingKeyEvent = owner.downKeyEvent;
				owner.inputConnection.sendKeyEvent(owner.pendingKeyEvent);
			} else {
				owner.pendingKeyEvent = owner.upKeyEvent;
				owner.inputConnection.sendKeyEvent(owner.pendingKeyEvent);
				// After shift is released, a left key is sent if text is still selected.
				if (owner.inputConnection.getSelectedText(0) != null) {
					Svc.getInstance().sendKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
				}

			}
		}

	}
}
