/*
 * Starts a drag when a toolbar item is long-pressed. It floats a window with the item's selected
 * icon over the slot, blanks the slot and records the slot in dragIndex. Setting passThrough to
 * false hands later touches to ReorderToolbar.dispatchTouchEvent, which moves and then releases
 * that window.
 */
package rcs.akbd.imservice.toolbar;

import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

class DragStartListener2 implements View.OnLongClickListener
{

	final ReorderToolbar toolbar;
	
	private final int position;

	DragStartListener2(ReorderToolbar reordertoolbar, int p)
	{
		super();

		toolbar = reordertoolbar;
		
		position = p;
	}

	@Override
	public boolean onLongClick(View view)
	{
		boolean flag = false;
		Drawable previousImage = null;
		try{
			toolbar.dragView = new View(view.getContext());
			toolbar.dragView.setBackgroundDrawable(((ToolItem) toolbar.items.get(position)).getSelectedIcon());
			toolbar.itemViews[position].setPressed(false);
			previousImage = toolbar.itemViews[position].getDrawable();
			toolbar.itemViews[position].setImageDrawable(null);
			
			
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.x=(int)(toolbar.touchX-toolbar.itemWidth/2);
			// With bottom gravity, y counts up from the bottom, so screenHeight minus the row's
			// bottom puts the window's lower edge level with the tool row.
			params.y= (int)(toolbar.screenHeight - toolbar.toolBounds.bottom);
			params.width = toolbar.itemWidth;
			params.height = (int)(toolbar.toolBounds.bottom-toolbar.toolBounds.top);
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
			params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
			params.gravity =  Gravity.LEFT | Gravity.BOTTOM;
			params.format = PixelFormat.TRANSLUCENT;
			toolbar.windowManager.addView(toolbar.dragView, params);	
			
			toolbar.dragIndex = position;
			flag = true;	
			toolbar.passThrough = false;	
		}catch(Exception e){
			// On any failure the blanked icon is put back and false is returned, so the long click
			// counts as not handled.
			if (previousImage != null) {
				toolbar.itemViews[position].setImageDrawable(previousImage);
			}
			flag = false;
		}
		return flag;
		}
}
