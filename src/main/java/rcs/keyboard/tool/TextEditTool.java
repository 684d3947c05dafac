/*
 * A floating text-editing panel placed over the keyboard area behind the ITool interface. It
 * inflates its layout and lets TextEditController wire the buttons. hitTestRegion maps presses on
 * the cursor pad to directions, which TextEditTouchListener uses to start the CursorRepeater. show
 * sizes the window from the orientation's width, paddings and height minus the top margin from
 * setData, and also sets the ratios the hit test reads. hide removes the window, ends selection
 * mode and reports to the show/hide listener.
 */
package rcs.keyboard.tool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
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

public class TextEditTool extends FrameLayout implements ITool {

	private TextEditController		controller;

	CursorRepeater					cursorRepeater;

	/**
	 * Region bounds, recomputed on every call to hitTestRegion and read only there.
	 */
	private int						viewLeft, viewRight, viewTop, viewBottom, innerLeft, innerRight, innerTop, innerBottom, bottomRegionLeft,
			bottomRegionRight, bottomRegionTop, bottomRegionBottom, leftRegionLeft, leftRegionRight, leftRegionTop, leftRegionBottom,
			rightRegionLeft, rightRegionRight, rightRegionTop, rightRegionBottom;

	/**
	 * Usable panel size: screen width minus the orientation's side paddings, and its height minus
	 * topMargin. Set in show and onConfigurationChanged.
	 */
	int								usableWidth, usableHeight;
	/**
	 * Fractions of the usable size. sideRatio shifts the pad's left edge, innerSideRatio is the
	 * width of the side bands, and bandRatio is the height of the top and bottom bands.
	 */
	private double					sideRatio, innerSideRatio, bandRatio;

	/**
	 * Region codes returned by hitTestRegion; CURSOR_FIRST and CURSOR_TOP share the value 1.
	 */
	static int						CURSOR_NONE		= 0;

	static int						CURSOR_FIRST	= 1;

	static int						CURSOR_TOP		= 1;

	static int						CURSOR_LEFT		= 2;

	static int						CURSOR_RIGHT	= 3;

	static int						CURSOR_BOTTOM	= 4;

	private WindowManager			windowManager;

	private OnToolShowHideListener	showHideListener;

	/**
	 * Candidates-view top margin from setData, subtracted from the height in show and
	 * onConfigurationChanged.
	 */
	private int						topMargin;

	public TextEditTool() {
		super(Svc.getContext());
		this.addView(inflate(this.getContext(), LayoutResIds.j_texteditor, null));
		controller = new TextEditController(this);
	}

	/**
	 * Maps a touch point on the cursor pad to the top, left, right or bottom region.
	 */
	@SuppressLint( { "NewApi" })
	public int hitTestRegion(View v, int x, int y) {
		// Example for a portrait panel with usableWidth 1000, usableHeight 500, and a view at x
		// 200, y 0, 600 wide and 500 high. This gives viewLeft 105, viewRight 705, inner x from
		// 195 to 615 and top band y from 0 to 70. The side bands cover y 70 to 430 and the bottom
		// band y 430 to 500. The ratios stay 0 until show or onConfigurationChanged has run.
		viewLeft = (int) (v.getX() - usableWidth * sideRatio);
		viewRight = viewLeft + v.getWidth();
		viewTop = (int) v.getY();
		viewBottom = viewTop + v.getHeight();
		innerLeft = (int) (viewLeft + usableWidth * innerSideRatio);
		innerRight = (int) (viewRight - usableWidth * innerSideRatio);
		innerTop = viewTop;
		innerBottom = (int) (innerTop + usableHeight * bandRatio);
		leftRegionLeft = viewLeft;
		leftRegionRight = innerLeft;
		leftRegionTop = innerBottom;
		leftRegionBottom = (int) (viewBottom - usableHeight * bandRatio);
		rightRegionLeft = innerRight;
		rightRegionRight = viewRight;
		rightRegionTop = innerBottom;
		rightRegionBottom = leftRegionBottom;
		bottomRegionLeft = innerLeft;
		bottomRegionRight = innerRight;
		bottomRegionTop = leftRegionBottom;
		bottomRegionBottom = viewBottom;
		// Tested in order top, left, right, bottom with inclusive edges, so a point on a shared
		// edge takes the first match. In the example, (400, 30) gives CURSOR_TOP, (150, 200) gives
		// CURSOR_LEFT, and the centre (400, 250) or a corner (120, 30) gives CURSOR_NONE.
		if (innerLeft <= x && innerRight >= x && innerTop <= y && innerBottom >= y) {
			return CURSOR_TOP;
		} else if (leftRegionLeft <= x && leftRegionRight >= x && leftRegionTop <= y && leftRegionBottom >= y) {
			return CURSOR_LEFT;
		} else if (rightRegionLeft <= x && rightRegionRight >= x && rightRegionTop <= y && rightRegionBottom >= y) {
			return CURSOR_RIGHT;
		} else if (bottomRegionLeft <= x && bottomRegionRight >= x && bottomRegionTop <= y && bottomRegionBottom >= y) {
			return CURSOR_BOTTOM;
		}
		return CURSOR_NONE;

	}

	/**
	 * Ends selection mode only when the checkbox is ticked, by unticking it and sending shift-up
	 * on the controller's stored connection. Called from hide and before each repeated backspace.
	 */
	public void clearSelection() {
		if (controller.selectCheckBox.isChecked()) {
			controller.selectCheckBox.setChecked(false);
			controller.pendingKeyEvent = controller.upKeyEvent;
			controller.inputConnection.sendKeyEvent(controller.pendingKeyEvent);
		}
	}

	@Override
	public void free() {
		// After this the controller is null, so clearSelection and show must not run again.
		hide();
		if (controller != null) {
			controller.release();
			controller = null;
		}
		this.destroyDrawingCache();

	}

	@Override
	public void hide() {
		if (windowManager != null) {
			WindowManager windowManager = this.windowManager;
			// The field is cleared first so a repeated hide does nothing.
			this.windowManager = null;
			windowManager.removeViewImmediate(this);
			// Ends selection mode once the window is gone, so shift is not left pressed in the
			// text field.
			clearSelection();
			showHideListener.onToolHide(0);
		}
	}

	@Override
	public void hideIfAble() {
		// This tool hides whenever asked to hide if able.
		hide();
	}

	@Override
	public void onConfigurationChanged() {
		// Throws away the old layout and controller and builds new ones. Listeners and the
		// repeater from the old controller are replaced. The window itself is not re-added, and
		// the ratio block matches the one in show.
		this.removeAllViews();
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			usableWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
			usableHeight = Op.opPortraitHeightPixels - topMargin;
			// Portrait and landscape use different pad proportions. In any other orientation the
			// previous values are kept.
			sideRatio = 0.095;
			innerSideRatio = 0.09;
			bandRatio = 0.14;
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			usableWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
			usableHeight = Op.opLandscapeHeightPixels - topMargin;
			sideRatio = 0.155;
			innerSideRatio = 0.06;
			bandRatio = 0.2;
		}
		this.addView(inflate(this.getContext(), LayoutResIds.j_texteditor, null));
		controller = new TextEditController(this);
	}

	@Override
	public void setData(Map map) {
		if (map.containsKey("candidatesviewTopMarginForTool")) {
			// Unboxes an Integer; the margin is subtracted from both the usable height and the
			// window height.
			topMargin = (Integer) map.get("candidatesviewTopMarginForTool");
		}
	}

	@Override
	public void setOnToolShowHideListener(OnToolShowHideListener l) {
		showHideListener = l;
	}

	@Override
	public void show() {
		// Recomputed on every call, even when already shown, so later hit tests use the current
		// orientation's values.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			usableWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
			usableHeight = Op.opPortraitHeightPixels - topMargin;
			sideRatio = 0.095;
			innerSideRatio = 0.09;
			bandRatio = 0.14;
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			usableWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
			usableHeight = Op.opLandscapeHeightPixels - topMargin;
			sideRatio = 0.155;
			innerSideRatio = 0.06;
			bandRatio = 0.2;
		}
		if (windowManager == null) {
			controller.prepareShow();
			int paddingLeft, paddingRight;
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			paddingLeft = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
			paddingRight = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;

			params.x = paddingLeft;
			params.y = 0;

			// Example: width 1080, paddings 20 and 20, portrait height 600, topMargin 100. That
			// gives x 20, width 1040 and height 500.
			params.width = Conf.width() - paddingLeft - paddingRight;
			params.height = (Conf.isPort() ? Op.opPortraitHeightPixels : Op.opLandscapeHeightPixels)
					- topMargin;
			params.type = WindowManager.LayoutParams.TYPE_PHONE;
			params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
			params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
			params.format = PixelFormat.TRANSLUCENT;
			// With left and bottom gravity, x is measured from the left edge and y from the
			// bottom, so the panel sits on the bottom edge.
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			this.setLayoutParams(params);
			windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
			this.windowManager.addView(this, params);
			showHideListener.onToolShow(0);
		}
	}

}
