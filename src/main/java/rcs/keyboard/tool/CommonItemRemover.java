/*
 * A Runnable that removes one entry from the shared Op.opCommons list, at the Integer index stored
 * in the view's tag, and then refreshes the editor's adapter.
 */
package rcs.keyboard.tool;

import android.view.View;

import rcs.akbd.util.Op;

class CommonItemRemover implements Runnable {
	private final View itemView;
	final CommonEditorController owner;

	CommonItemRemover(CommonEditorController commonEditorController, View view) {
		owner = commonEditorController;
		itemView = view;
	}

	public void run() {
		Op.opCommons.remove(((Integer) itemView.getTag()).intValue());
		// This pulls the selection back onto the new last item; removing the only entry leaves it
		// at -1.
		if (owner.selectedIndex >= Op.opCommons.size()) {
			owner.selectedIndex = Op.opCommons.size() - 1;
		}
		owner.adapter.notifyDataSetChanged();

	}

}
