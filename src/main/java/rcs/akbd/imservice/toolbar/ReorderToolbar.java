/*
 * A floating window that lets the user reorder toolbar items by dragging and then save the order.
 * setData must run first: it sizes items from the keyboard height, loads the order from
 * preferences and takes the window and row rectangles from the map. show then adds the view to the
 * WindowManager and binds one ImageView per item. After a long press starts a drag,
 * dispatchTouchEvent swaps entries in items as the finger crosses slots and moves the drag window.
 * The helper listeners share this class's package fields.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rcs.velrorex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

public class ReorderToolbar extends FrameLayout implements ITool {
	/**
	 * Set in show and cleared in hide and hideIfAble, so non-null serves as the shown flag.
	 */
	WindowManager windowManager;
	/**
	 * Tool row rectangle; its height and bottom set the item height and the vertical offsets of
	 * both windows.
	 */
	Rect toolBounds;
	private Rect windowBounds;
	int onePx;
	/**
	 * True outside a drag; while false, dispatchTouchEvent keeps events from the item views until
	 * release.
	 */
	boolean passThrough = true;
	/**
	 * Slot the dragged item occupies now, moved along after every swap.
	 */
	int dragIndex;
	int itemWidth;
	float screenHeight;
	float touchX;
	Paint paint;
	/**
	 * ToolItem entries in display order; there must be no more than 14, since show indexes
	 * itemViews by position.
	 */
	ArrayList items;
	private ITool.OnToolShowHideListener toolListener;
	private HorizontalScrollView scrollView;
	private long lastScrollTime = 0;
	View dragView;
	/**
	 * Slot under the finger, clamped to 12, so the last slot (13) never takes part in a swap.
	 */
	private int hoverIndex;
	private Rect arrowBounds;
	private Drawable arrowDrawable;
	private float scale;
	ImageView[] itemViews;
	/**
	 * Static, so it is shared by every instance; hideIfAble leaves it set.
	 */
	private static boolean sToolbarVisible;
	private HashMap normalIcons = new HashMap();
	private HashMap selectedIcons = new HashMap();
	private SharedPreferences prefs;
	/**
	 * Kept here so SaveClickListener can write the order.
	 */
	SharedPreferences.Editor prefsEditor;
	private LinearLayout itemContainer;

	public ReorderToolbar() {
		super(Svc.getContext());
		// One dp converted to device pixels.
		onePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				1, getResources().getDisplayMetrics());
		View vv = View.inflate(getContext(), R.layout.ak_toolbar_reorder, null);
		addView(vv);
		itemContainer = (LinearLayout) this
				.findViewById(R.id.imageLinearLayout);
		scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		// Fourteen fixed slots from the layout; show fills the first items.size() of them.
		itemViews = new ImageView[] { (ImageView) findViewById(R.id.imageView0),
				(ImageView) findViewById(R.id.imageView1),
				(ImageView) findViewById(R.id.imageView2),
				(ImageView) findViewById(R.id.imageView3),
				(ImageView) findViewById(R.id.imageView4),
				(ImageView) findViewById(R.id.imageView5),
				(ImageView) findViewById(R.id.imageView6),
				(ImageView) findViewById(R.id.imageView7),
				(ImageView) findViewById(R.id.imageView8),
				(ImageView) findViewById(R.id.imageView9),
				(ImageView) findViewById(R.id.imageView10),
				(ImageView) findViewById(R.id.imageView11),
				(ImageView) findViewById(R.id.imageView12),
				(ImageView) findViewById(R.id.imageView13), };
		prefs = PreferenceManager
				.getDefaultSharedPreferences(Svc.getContext());
		prefsEditor = prefs.edit();
	}

	@Override
	public void free() {
		hide();
		destroyDrawingCache();
		}

	@Override
	public void hide() {
		sToolbarVisible = false;
		// The drag is ended before windowManager is cleared, because the release branch of
		// dispatchTouchEvent needs it to remove the drag window.
		if (windowManager != null) {
			// finish a drag that is still in progress
			if (!passThrough)
				this.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			// remove from window manager
			WindowManager wm = windowManager;
			// Clearing the field before removal makes a repeat call do nothing.
			windowManager = null;
			wm.removeViewImmediate(this);
			// toolListener must have been set through setOnToolShowHideListener before this runs.
			toolListener.onToolHide(20);
		}			
	}

	/**
	 * Unlike hide(), this does not clear sToolbarVisible.
	 */
	@Override
	public void hideIfAble() {
		// Because sToolbarVisible stays true, the next show only resets the flag and returns; the
		// call after that shows the toolbar.
		if (windowManager != null) {
			// finish a drag that is still in progress
			if (!passThrough)
				this.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			// remove from window mgr
			WindowManager wm = windowManager;
			windowManager = null;
			wm.removeViewImmediate(this);
			toolListener.onToolHide(20);
		}
	}

	@Override
	public void onConfigurationChanged() {
	}

	@Override
	public void setData(Map map) {
		// Orientation 0 uses the portrait height. The scale is that height over a reference height
		// in pixels: 302.7 dp in portrait, 252 dp in landscape.
		if (Conf.orient() == 0) {
			float originityH = (int) Unit.dpToPx(302.7);
			screenHeight = Op.opPortraitHeightPixels;
			scale = screenHeight / originityH;
			// Item width is 13.1% of screen width times scale: with scale 1.0 and width 1080, 131
			// * 1080 / 1000 = 141.48, truncated to 141.
			itemWidth = (int) (scale * 131.0f * Conf.width() / 1000);
			arrowDrawable = ThemeResources.toolbarArrow;
		} else {
			float originityH = (int) Unit.dpToPx(252.0);
			screenHeight = Op.opLandscapeHeightPixels;
			scale = screenHeight / originityH;
			itemWidth = (int) (scale * 131.0f * Conf.width() / 1000);
			arrowDrawable = ThemeResources.toolbarArrowLong;
		}
		try {
			// Items load before the map is read. Any exception is swallowed, so fields after the
			// failing statement keep their earlier values.
			reloadItems();
			this.windowBounds = (Rect) map.get("mBounds");
			toolBounds = (Rect) map.get("mToolBounds");
			arrowBounds = new Rect(windowBounds);
		} catch (Exception e) {
		}
	}

	private void reloadItems() {
		bindIcons();
		String[] orders;
		// The stored order is the item keys joined by "@", as SaveClickListener writes it. "error"
		// stands for no saved value and selects the default order, whose last key is the save
		// item.
		String orderStr = prefs.getString("opToolOrder", "error");
		if (!orderStr.equals("error")) {
			orders = orderStr.split("@");
		}
		else {
			orders = new String[] {"TEXTEDIT", "CLIPBOARD", "NUMBERPAD","VOICEINPUT", "KEYBOARDSELECT",
					"THEMESELECT", "RESIZE", "ENJOYTEXT","SYMBOL", "EFFECTSETTING", "UPPERBAR","FONTSIZE",
					"SETTING", "SUNSER" };
		}
		items = null;
		items = new ArrayList();
		// A key with no entry in the icon maps gets null icons, and an empty stored string splits
		// into one such item.
		for (int i = 0; i < orders.length; i++) {
			ToolItem item = new ToolItem();
			item.setKey(orders[i]);
			item.setIcon((Drawable) normalIcons.get(item.getKey()));
			// index records the loaded position; later swaps move items in the list without
			// changing it.
			item.setIndex(i);
			item.setSelectedIcon((Drawable) selectedIcons.get(item.getKey()));
			items.add(item);
		}
	}

	@Override
	public void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {
		toolListener = listener;
	}

	@Override
	public void show() {
		// If the flag is set but this window is not attached, the flag is reset and the call still
		// returns, so showing takes a second call.
		if ((windowManager != null) || (sToolbarVisible)) {// already shown
			if (windowManager == null) {
				sToolbarVisible = false;
			}
			return;
		}

		windowManager = (WindowManager) this.getContext().getSystemService(
				Context.WINDOW_SERVICE);

		sToolbarVisible = true;

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.x = 0;
		// y counts up from the bottom. Lowering it by 0.5 dp and adding 0.5 dp to the height keeps
		// the top edge level with the row and extends the window half a dp downward.
		params.y = (int) (screenHeight - toolBounds.bottom) - (int) Unit.dpToPx(0.5f);
		params.width = Conf.width();
		params.height = toolBounds.height() + (int) Unit.dpToPx(0.5f);
		params.type = WindowManager.LayoutParams.TYPE_PHONE;
		params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
		params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// FLAG_NOT_TOUCH_MODAL lets touches outside the window reach windows behind it.
		// FLAG_NOT_FOCUSABLE leaves input focus with the window underneath.
		params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
	
		params.gravity = Gravity.BOTTOM;
        params.format = PixelFormat.TRANSLUCENT;

		setLayoutParams(params);

		windowManager.addView(this, params);

		// initbg
		LinearLayout.LayoutParams bgParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		bgParmas.height = windowBounds.bottom - windowBounds.top;
		itemContainer.setLayoutParams(bgParmas);
		// init items
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// One params object is shared by every item view, so all items get the same width and the
		// row's height.
		lp.width = itemWidth;
		lp.height = toolBounds.bottom - toolBounds.top;
		
		for (int i = 0; i < items.size(); i++) {
			itemViews[i].setLayoutParams(lp);
			itemViews[i].setImageDrawable(((ToolItem) items.get(i)).getIcon());
			itemViews[i].setClickable(true);
			itemViews[i].setPadding((int) Unit.dpToPx(1),(int) Unit.dpToPx(1),(int) Unit.dpToPx(1),(int) Unit.dpToPx(1));
			// The last slot gets the save click and no long-click listener, so it cannot be
			// dragged; with the default order it holds the save item.
			if (i == items.size() - 1) {
				itemViews[i].setOnClickListener(new SaveClickListener(this));
			} else {
				itemViews[i].setOnLongClickListener(new DragStartListener2(this,i));
			}
			LinearLayout.LayoutParams arrowlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			ImageView setImage = (ImageView) findViewById(R.id.imageViewArrow);
			setImage.setImageDrawable(arrowDrawable);
			arrowBounds.right = windowBounds.right;
			// The arrow is 9% of screen width times scale, aligned to the window's right edge.
			// With width 1080, scale 1.0 and right 1080, left = (int) 982.8 = 982, so the arrow is
			// 98 pixels wide. Every pass of the loop gives the same values.
			arrowBounds.left = (int) (arrowBounds.right - (Conf.width() * (9.0f * scale)) / 100);
			arrowlp.width = arrowBounds.right - arrowBounds.left;
			arrowlp.height = toolBounds.bottom - toolBounds.top;
			setImage.setLayoutParams(arrowlp);
		}
		toolListener.onToolShow(20);
	}

	private void bindIcons() {
		// Normal icons are reloaded from the current theme each time; the keys must match the
		// order strings or items get null icons.
		normalIcons.clear();
		normalIcons.put("TEXTEDIT",
				ThemeResources.toolbarOrderCursor);
		normalIcons.put("CLIPBOARD",
				ThemeResources.toolbarOrderClip);
		normalIcons.put("NUMBERPAD",
				ThemeResources.toolbarOrderNumpad);
		normalIcons.put("VOICEINPUT",
				ThemeResources.toolbarOrderVoice);
		normalIcons.put("KEYBOARDSELECT",
				ThemeResources.toolbarOrderPad);
		normalIcons.put("THEMESELECT",
				ThemeResources.toolbarOrderTheme);
		normalIcons.put("RESIZE",
				ThemeResources.toolbarOrderResize);
		normalIcons.put("ENJOYTEXT",
				ThemeResources.toolbarOrderAutotext);
		normalIcons.put("SYMBOL",
				ThemeResources.toolbarOrderSymbol);
		normalIcons.put("EFFECTSETTING",
				ThemeResources.toolbarOrderEffect);
		normalIcons.put("UPPERBAR",
				ThemeResources.toolbarOrderBar);
		normalIcons.put("FONTSIZE",
				ThemeResources.toolbarOrderFontsize);
		normalIcons.put("SETTING", 
				ThemeResources.toolbarOrderSetting);
		normalIcons.put("SUNSER", ThemeResources.toolbarEditOrderOk);

		selectedIcons.put("TEXTEDIT", getResources().getDrawable(R.drawable.ak_order_ico_text_sel));
		selectedIcons.put("CLIPBOARD", getResources().getDrawable(R.drawable.ak_order_ico_clip_sel));
		selectedIcons.put("NUMBERPAD", getResources().getDrawable(R.drawable.ak_order_ico_number_sel));
		selectedIcons.put("VOICEINPUT", getResources().getDrawable(R.drawable.ak_order_ico_voice_sel));
		selectedIcons.put("KEYBOARDSELECT", getResources().getDrawable(R.drawable.ak_order_ico_keyboard_sel));
		selectedIcons.put("THEMESELECT", getResources().getDrawable(R.drawable.ak_order_ico_theme_sel));
		selectedIcons.put("RESIZE", getResources().getDrawable(R.drawable.ak_order_ico_keyboard_size_sel));
		selectedIcons.put("ENJOYTEXT", getResources().getDrawable(R.drawable.ak_order_ico_sentence_sel));
		selectedIcons.put("SYMBOL", getResources().getDrawable(R.drawable.ak_order_ico_symbol_sel));
		selectedIcons.put("EFFECTSETTING", getResources().getDrawable(R.drawable.ak_order_ico_effect_sel));
		selectedIcons.put("UPPERBAR", getResources().getDrawable(R.drawable.ak_order_ico_top_bar_sel));
		selectedIcons.put("FONTSIZE", getResources().getDrawable(R.drawable.ak_order_ico_font_size_sel));
		selectedIcons.put("SETTING", getResources().getDrawable(R.drawable.ak_order_ico_set_sel));
		selectedIcons.put("SUNSER", getResources().getDrawable(R.drawable.ak_tool_ico_order_ok_sel));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event first goes to this view's own onTouchEvent, before any drag handling.
		super.onTouchEvent(event);
		touchX = event.getX();
		// The slot is touch x plus scroll offset over item width: touchX 300, scrollX 141 and
		// itemWidth 141 give 441 / 141 = 3.
		if (hoverIndex != (int)((touchX + scrollView.getScrollX()) / itemWidth)) {
			hoverIndex = (int) ((touchX + scrollView.getScrollX()) / itemWidth);
			if (hoverIndex > 12) {
				hoverIndex = 12;
			}
		}
		try {
			if (dragView != null) {
				// Scroll zones are one item wide at the left and two at the right, with at most
				// one step per 300 ms.
				autoScroll(300, itemWidth, itemWidth * 2, hoverIndex);

				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					// released: remove dragview
					windowManager.removeView(dragView);
					// On release the dragged item already sits at hoverIndex, so its normal icon
					// is restored there.
					itemViews[hoverIndex].setImageDrawable(((ToolItem) items
							.get(hoverIndex)).getIcon());
					dragView = null;
					passThrough = true;
					return super.dispatchTouchEvent(event);
				}
				/**
				 * move
				 */
				if ((hoverIndex >= 0) && (hoverIndex <= 12)) {// 13 items
					// The old slot shows the item moved out of the hover slot, and the hover slot
					// stays blank while the floating window carries the dragged icon. When both
					// indexes are equal, the icon is set and then cleared, so the slot stays
					// blank.
					itemViews[dragIndex].setImageDrawable(((ToolItem) items.get(hoverIndex)).getIcon());
					itemViews[hoverIndex].setImageDrawable(null);
					ToolItem itemChange = (ToolItem) items.get(dragIndex);
					ToolItem newItem = (ToolItem) items.get(hoverIndex);
					items.set(dragIndex, newItem);
					items.set(hoverIndex, itemChange);
					dragIndex = hoverIndex;
				}

				/**
				 * drag View
				 */
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				// The drag window stays centered on touchX, at the same height DragStartListener2
				// used.
				params.x = (int) (touchX - itemWidth / 2);
				params.y = (int) (screenHeight - toolBounds.bottom);
				params.width = itemWidth;
				params.height = toolBounds.bottom - toolBounds.top;
				params.type = WindowManager.LayoutParams.TYPE_PHONE;
				params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
				params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
				params.gravity = Gravity.LEFT | Gravity.BOTTOM;
				params.format = PixelFormat.TRANSLUCENT;
				windowManager.updateViewLayout(dragView, params);
			}
		} catch (Exception e) {
			// On any failure during a drag, the drag window is removed and the state reset as on
			// release; a second failure is ignored.
			try {
				windowManager.removeView(dragView);
				itemViews[hoverIndex].setImageDrawable(((ToolItem) items
						.get(hoverIndex)).getIcon());
				dragView = null;
				passThrough = true;
			} catch (Exception b) {
			}
			return super.dispatchTouchEvent(event);
		}
		// During a drag the event goes no further, so the item views see nothing until release.
		if (passThrough)
			return super.dispatchTouchEvent(event);
		else
			return false;
	}

	private void autoScroll(int delay, int scrollposition, int scrollRight,
			int dragIndex) {
		// A step happens only if more than delay ms have passed since the last one; the dragIndex
		// parameter receives hoverIndex. The right zone lies within scrollRight of the window's
		// right edge: with width 1080 and itemWidth 141 it is 798 < x < 1080.
		if (lastScrollTime + delay < System.currentTimeMillis()) {
			// Left zone: 0 < x < scrollposition scrolls back by one item width.
			if (touchX > 0 && touchX < scrollposition) {
				scrollView.smoothScrollTo(
						(int) (scrollView.getScrollX() - itemWidth),
						scrollView.getScrollY());
				lastScrollTime = System.currentTimeMillis();
			} else if (touchX > windowBounds.width() - scrollRight
					&& touchX < windowBounds.width() && dragIndex <= 12) {
				scrollView.smoothScrollTo(
						(int) (scrollView.getScrollX() + itemWidth),
						scrollView.getScrollY());
				lastScrollTime = System.currentTimeMillis();
			}
		}
	}
}
