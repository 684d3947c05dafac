/*
 * Starts a drag when a slot is long-pressed. It floats the item's selected icon in its own window
 * over the slot and blanks the slot. It then records dragIndex and clears dispatchEnabled, so
 * ToolbarReorderView.dispatchTouchEvent drives every later touch.
 */
package rcs.akbd.imservice.toolbar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;

class DragStartListener implements View.OnLongClickListener {

	final ToolbarReorderView toolView;
	private final int position;

	DragStartListener(ToolbarReorderView toolView, int position) {
		this.toolView = toolView;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View view) {
		Drawable slotIcon = null;
		try {
			this.toolView.dragView = new View(view.getContext());
			this.toolView.dragView.setBackgroundDrawable(((ToolItem) this.toolView.items
					.get(position)).getSelectedIcon());
			this.toolView.slots[position].setPressed(false);
			// The slot's icon is saved before it is cleared, so the catch block can restore it if
			// adding the window fails.
			slotIcon = this.toolView.slots[position].getDrawable();
			this.toolView.slots[position].setImageDrawable(null);

			WindowManager.LayoutParams param = new WindowManager.LayoutParams();
			// Centres the floating view under the finger: with touchX 200 and itemWidth 100
			// (integer half 50), x is 150.
			param.x = ((int) (this.toolView.touchX - this.toolView.itemWidth / 2));
			param.y = (int) (this.toolView.screenHeight - toolView.toolBounds.bottom);
			param.width = this.toolView.itemWidth;
			param.height = (this.toolView.toolBounds.bottom - this.toolView.toolBounds.top);
			param.type = 2002;
			param.flags |= 256;
			param.flags |= 8;
			param.flags |= 262144;
			param.gravity = 83;
			param.format = -3;
			this.toolView.windowManager.addView(this.toolView.dragView, param);
			this.toolView.dragIndex = this.position;

			this.toolView.dispatchEnabled = false;
			return true;
		} catch (Exception localException) {
			if (slotIcon != null) {
				this.toolView.slots[position].setImageDrawable(slotIcon);
			}
		}
		return false;
	}
}
