/*
 * Saves the edited order when the final slot is tapped. It joins the item keys in current list
 * order and commits them under "opToolOrder". It then notifies other components through a
 * broadcast and Svc, and posts the hide so the overlay closes after the click handler returns.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import rcs.akbd.util.Svc;

class SaveOrderClickListener implements View.OnClickListener {

	final ToolbarReorderView toolView;

	SaveOrderClickListener(ToolbarReorderView toolView) {
		this.toolView = toolView;
	}

	@Override
	public void onClick(View v) {
		Log.d("", "홍길동ok");
		// Builds "TEXTEDIT@CLIPBOARD@...@SUNSER", the format loadItems splits on '@'; no separator
		// follows the last key.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.toolView.items.size(); i++) {
			if (i == (this.toolView.items.size() - 1)) {
				sb.append(((ToolItem) this.toolView.items.get(i)).getKey());
			} else {
				sb.append(((ToolItem) this.toolView.items.get(i)).getKey()
						+ "@");
			}
		}
		String items = sb.toString();
		this.toolView.prefsEditor.putString("opToolOrder", items);
		this.toolView.prefsEditor.commit();
		Intent intent = new Intent();
		intent.setAction("com.velrorex.intent.action.optionChanged");
		intent.putExtra("key", "opToolOrder");
		Svc.getContext().sendBroadcast(intent);
		Svc.getInstance().updateOpChanged("opToolOrder");
		this.toolView.post(new HideToolRunnable(this));
	}

}
