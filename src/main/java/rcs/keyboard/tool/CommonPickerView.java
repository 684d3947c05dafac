/*
 * A floating window that lists common phrases, paired with a CommonEditorView for editing them.
 * The constructor inflates the layout, creates the editor and then the controller. show() attaches
 * this view through the WindowManager at the bottom-left, sized from the orientation's paddings
 * and height minus the top margin, and reports tool code 8. hide() and hideIfAble() close the
 * editor too, and detach this view only while it is shown. setData values and the show/hide
 * listener are also passed on to the editor.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

public final class CommonPickerView extends FrameLayout implements ITool {
	private ITool.OnToolShowHideListener toolListener;
	private int topMargin;
	CommonPickerController controller;
	CommonEditorView listTool;

	public CommonPickerView() {
		super(Svc.getContext());
		View base = View.inflate(getContext(), LayoutResIds.ak_commonpicker_base, null);
		addView(base);
		listTool = new CommonEditorView();
		controller = new CommonPickerController(this);
	}

	@Override
	public void free() {
		// Order matters here: hide() uses listTool, so it has to run before listTool is freed and
		// nulled.
		hide();
		if (listTool != null) {
			listTool.free();
			listTool = null;
		}
		if (controller != null) {
			controller.release();
			controller = null;
		}
		destroyDrawingCache();
	}

	@Override
	public void hide() {
		listTool.hide();
		// isShown() serves as the attached check: it is true only when this view and all its
		// ancestors are visible and attached to a window.
		if (isShown()) {
			WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeViewImmediate(this);
			toolListener.onToolHide(8);
		}
		
	}

	@Override
	public void hideIfAble() {
		listTool.hideIfAble();
		if (isShown()) {
			WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeViewImmediate(this);
			toolListener.onToolHide(8);
		}
		
	}

	@Override
	public void onConfigurationChanged() {
		
	}

	@Override
	public void setData(Map data) {
		if (data.containsKey("candidatesviewTopMarginForTool")) {
			topMargin = (Integer) data.get("candidatesviewTopMarginForTool");
		}
		
		listTool.setData(data);
	}

	@Override
	public void setOnToolShowHideListener(OnToolShowHideListener listener) {
		listTool.setOnToolShowHideListener(listener);
		toolListener = listener;
		
	}

	@Override
	public void show() {
		// Picker and editor are never on screen together, so a call while either one is shown does
		// nothing.
		if (isShown() || listTool.isShown()) {
			return;
		}
		// The empty state is refreshed before attaching, so the first draw already shows either
		// the list or the placeholder.
		controller.updateEmptyState();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		int x, y, w, h;
		int leftArea = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
		int rightArea = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;
		x = leftArea;
		y = 0;
		w = Conf.width() - leftArea - rightArea;
		// For example, a screen width of 720 with paddings of 10 and 10 gives w 700, and a height
		// of 600 with topMargin 80 gives h 520.
		h = (Conf.isPort() ? Op.opPortraitHeightPixels : Op.opLandscapeHeightPixels) - topMargin;

		lp.x = x;
		lp.y = y;
		lp.width = w;
		lp.height = h;
		lp.type = WindowManager.LayoutParams.TYPE_PHONE;
		lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
		lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		lp.format = PixelFormat.TRANSLUCENT;
		lp.gravity = Gravity.BOTTOM | Gravity.LEFT;

		setLayoutParams(lp);
		
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(this, lp);
		toolListener.onToolShow(8);
	}

}
