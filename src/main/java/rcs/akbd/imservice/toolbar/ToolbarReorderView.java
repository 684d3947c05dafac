/*
 * Shows the toolbar items as a row of image slots in a separate floating window and lets the user
 * reorder them by dragging. setData must run before show(): it derives scale and itemWidth from
 * the orientation's height, loads the saved order into items and stores the bounds that show()
 * uses. show() attaches the view and gives the final slot a SaveOrderClickListener and the others
 * a DragStartListener. During a drag, dispatchTouchEvent swaps entries in items and moves the drag
 * window, and autoScroll pages the row near its edges. The show/hide listener must be set before
 * show() or hide() runs, since both call it.
 */
package rcs.akbd.imservice.toolbar;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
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

public class ToolbarReorderView extends FrameLayout implements ITool {
	/**
	 * Fourteen slot views in layout order; slot i displays items.get(i), so items must not hold
	 * more than fourteen entries.
	 */
	ImageView slots[];
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private LinearLayout itemContainer;
	/**
	 * List index of the item currently being dragged; it follows the finger as swaps happen.
	 */
	int dragIndex;
	/**
	 * Slot index under the finger, computed from touchX plus the horizontal scroll offset.
	 */
	private int targetIndex;
	/**
	 * Floating window showing the dragged icon; non-null exactly while a drag is in progress.
	 */
	View dragView;
	WindowManager windowManager;
	/**
	 * Last touch x in this view's coordinates, read by autoScroll and by the drag window
	 * placement.
	 */
	float touchX;
	private Rect bounds;
	/**
	 * Width of one slot and of the drag window, in pixels; also the divisor that maps a touch x to
	 * a slot index.
	 */
	int itemWidth;
	Paint paint;
	/**
	 * ToolItem entries in display order; swaps during a drag reorder this list, and the save
	 * listener writes it back.
	 */
	ArrayList items;
	float screenHeight; // 테마 길이
	private float scale; // 길이 스케일
	/**
	 * 드래그 아이템 즉시 변경을 제어하기 위한 플래그 설정/
	 */
	boolean dispatchEnabled = true;
	int onePx = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 1,
			getResources().getDisplayMetrics());
	/**
	 * Time of the last autoScroll step, used to space scroll steps at least the given term apart.
	 */
	private long lastScrollTime = 0;
	private HorizontalScrollView scrollView;
	/**
	 * Icons looked up by item key; keys missing from these maps give items null icons.
	 */
	private HashMap<String, Drawable> normalIcons = new HashMap<String, Drawable>();
	private HashMap<String, Drawable> selectedIcons = new HashMap<String, Drawable>();
	/**
	 * Static, so the flag is shared by every instance of this view.
	 */
	private static boolean isShowing;
	private ITool.OnToolShowHideListener showHideListener;
	/**
	 * Tool area rectangle from setData; its bottom and height position and size both the overlay
	 * and the drag window.
	 */
	Rect toolBounds;
	private Drawable arrowIcon;
	private Drawable changeIcon;
	private Rect arrowRect;// 화살표 아이콘 바운더리
	private Rect changeRect;// 변경 아이콘 바운더리

	/**
	 * Inflates the reorder layout and collects the fourteen slots in index order. The preference
	 * editor created here is also used by SaveOrderClickListener.
	 */
	public ToolbarReorderView() {
		super(Svc.getContext());
		View v = View.inflate(getContext(), R.layout.ak_sgttoolbar_reorder,
				null);
		addView(v);
		this.itemContainer = ((LinearLayout) this
				.findViewById(R.id.imageLinearLayout));
		this.scrollView = ((HorizontalScrollView) findViewById(R.id.scrollview));
		slots = new ImageView[] {
				((ImageView) this.findViewById(R.id.imageView0)),
				((ImageView) this.findViewById(R.id.imageView1)),
				((ImageView) this.findViewById(R.id.imageView2)),
				((ImageView) this.findViewById(R.id.imageView3)),
				((ImageView) this.findViewById(R.id.imageView4)),
				((ImageView) this.findViewById(R.id.imageView5)),
				((ImageView) this.findViewById(R.id.imageView6)),
				((ImageView) this.findViewById(R.id.imageView7)),
				((ImageView) this.findViewById(R.id.imageView8)),
				((ImageView) this.findViewById(R.id.imageView9)),
				((ImageView) this.findViewById(R.id.imageView10)),
				((ImageView) this.findViewById(R.id.imageView11)),
				((ImageView) this.findViewById(R.id.imageView12)),
				((ImageView) this.findViewById(R.id.imageView13)) };

		this.prefs = PreferenceManager
				.getDefaultSharedPreferences(Svc.getContext());
		this.prefsEditor = prefs.edit();
	}

	private void loadItems() {
		loadIcons();
		// "error" is the fallback value returned when no order has been saved yet, which selects
		// the default fourteen-key order below.
		String orderString = prefs.getString("opToolOrder", "error");
		String items[];
		if (!orderString.equals("error")) {
			items = orderString.split("@");
		} else {
			items = new String[] { "TEXTEDIT", "CLIPBOARD", "NUMBERPAD",
					"VOICEINPUT",
					"KEYBOARDSELECT",
					"THEMESELECT", "RESIZE",
					"ENJOYTEXT",
					"SYMBOL",
					"EFFECTSETTING",
					"UPPERBAR",
					"FONTSIZE",
					"SETTING", "SUNSER" };
		}

		this.items = null;
		this.items = new ArrayList();
		// Each key becomes a ToolItem carrying its normal and selected icons and its position;
		// repeated keys produce repeated items.
		for (int i = 0; i < items.length; i++) {
			String item = items[i];
			ToolItem ti = new ToolItem();
			ti.setKey(item);
			ti.setIcon(this.normalIcons.get(ti.getKey()));
			ti.setSelectedIcon(this.selectedIcons.get(ti.getKey()));
			ti.setIndex(i);
			this.items.add(ti);
		}

	}

	/**
	 * Tracks the finger on every event. While a drag is active it swaps items as the finger
	 * crosses slots and keeps the drag window under it, then ends the drag on ACTION_UP. While
	 * dispatchEnabled is false it returns false instead of passing the event to children.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		this.touchX = event.getX();
		// Example: touchX 250, scroll offset 100, itemWidth 100 gives (250+100)/100 = 3.5,
		// truncated to slot 3.
		if (this.targetIndex != (int) ((this.touchX + this.scrollView
				.getScrollX())
				/ this.itemWidth)) {
			this.targetIndex = (int) ((this.touchX + this.scrollView
					.getScrollX())
					/ this.itemWidth);
			// The cap of 12 keeps the drag out of slot 13, which show() gives the save listener
			// when there are fourteen items.
			if (this.targetIndex > 12) {
				this.targetIndex = 12;
			}
		}
		try {
			// 드래그아이템이 선택된 경우에만 사용함
			if (this.dragView != null) {
				// Edge thresholds are one item width on the left and three item widths on the
				// right.
				autoScroll(300, itemWidth, itemWidth * 3, this.targetIndex);
				// 손때면 드래그 아이템과 드래그 종료
				if (event.getActionMasked() == MotionEvent.ACTION_UP) {
					this.windowManager.removeView(this.dragView);
					// On release the dragged item sits at targetIndex, so its normal icon is put
					// back into that blank slot.
					this.slots[targetIndex].setImageDrawable(
							((ToolItem) this.items.get(targetIndex)).getIcon());
					this.dragView = null;
					// 드래그 종료시 프로젝션 복원하고 디스패치 처리 진행함
					this.dispatchEnabled = true;
					return super.dispatchTouchEvent(event);
				}
				// 드래그 중 위치 변경 처리
				else {
					if ((this.targetIndex >= 0) && (this.targetIndex <= 12)) {
						// Swap example: dragging from 2 onto 3 shows item 3's icon in slot 2 and
						// blanks slot 3 under the drag window. The list entries are exchanged and
						// dragIndex becomes 3, so the next crossing swaps from there.
						this.slots[this.dragIndex].setImageDrawable(((ToolItem) this.items
								.get(this.targetIndex)).getIcon());
						this.slots[this.targetIndex]
								.setImageDrawable(null);
						ToolItem firstItem = (ToolItem) this.items
								.get(this.dragIndex);
						ToolItem secondItem = (ToolItem) this.items
								.get(this.targetIndex);
						this.items.set(this.dragIndex, secondItem);
						this.items.set(this.targetIndex, firstItem);
						this.dragIndex = this.targetIndex;
					}
				}
				WindowManager.LayoutParams param = new WindowManager.LayoutParams();

				// Recomputed on every event so the drag window follows the finger horizontally
				// while staying at the tool row's height.
				param.x = ((int) (this.touchX - this.itemWidth / 2));
				param.y = ((int) (this.screenHeight - this.toolBounds.bottom));
				param.width = this.itemWidth;
				param.height = (this.toolBounds.bottom - this.toolBounds.top);
				param.type = 2002;
				param.flags |= 256;
				param.flags |= 8;
				param.flags |= 262144;
				param.gravity = 83;
				param.format = -3;
				this.windowManager.updateViewLayout(this.dragView, param);
			}
		} catch (Exception localException) {
			// Any failure ends the drag as ACTION_UP would. The inner catch covers the case where
			// the window or drag view is already gone.
			try {
				this.windowManager.removeView(this.dragView);
				this.slots[this.targetIndex].setImageDrawable(((ToolItem) this.items
						.get(this.targetIndex)).getIcon());

				this.dragView = null;
				this.dispatchEnabled = true;
			} catch (Exception localException1) {
			}
			return super.dispatchTouchEvent(event); // 예외에 대한 처리 진행
		}
		// 드래그 아이템이 화면에 붙어있는 경우 리턴값 - 드래그 허용 시 정상 리턴
		if (this.dispatchEnabled) {
			return super.dispatchTouchEvent(event);
		}
		// Swallows the event while a drag is active, so child slots do not react to it.
		return false;

	}

	public void free() {
		hide();
		this.destroyDrawingCache();
	}

	/**
	 * Ends any drag by feeding a synthetic ACTION_UP through dispatchTouchEvent, then detaches the
	 * window. windowManager is cleared before removal, so a repeated hide() does nothing and
	 * show() can attach again.
	 */
	public void hide() {
		this.isShowing = false;
		if (this.windowManager != null) {
			if (!dispatchEnabled) {
				this.dispatchTouchEvent(MotionEvent.obtain(0, 0,
						MotionEvent.ACTION_UP, 0, 0, 0));
			}

			WindowManager wm = windowManager;
			windowManager = null;
			wm.removeViewImmediate(this);
			this.showHideListener.onToolHide(21);
		}
	}

	/**
	 * Same removal as hide(), but it does not clear isShowing.
	 */
	public void hideIfAble() {
		// Because isShowing stays true here, the next show() only resets the flag and returns; a
		// second show() call attaches the view.
		if (this.windowManager != null) {
			if (!dispatchEnabled) {
				this.dispatchTouchEvent(MotionEvent.obtain(0, 0,
						MotionEvent.ACTION_UP, 0, 0, 0));
			}
			WindowManager wm = windowManager;
			windowManager = null;
			wm.removeViewImmediate(this);
			this.showHideListener.onToolHide(21);
		}
	}

	public void onConfigurationChanged() {
	}

	/**
	 * Derives scale as the orientation's height over a fixed logical tool height. Example in
	 * portrait: with scale 1 and Conf.width() 1080, itemWidth is 1 * 131 * 1080 / 1000 = 141.48,
	 * truncated to 141.
	 */
	public void setData(Map data) {
		if (Conf.orient() == 0) {
			int LOGICAL_PORTRAIT_TOOL = (int) Unit.dpToPx(302.7);
			screenHeight = Op.opPortraitHeightPixels;
			scale = (screenHeight / LOGICAL_PORTRAIT_TOOL);
			// 플러스 드래그아이템 너비 설정
			itemWidth = (int) ((scale * 131.0f * Conf.width()) / 1000.0f);
			// 화살표 아이콘 징작
			arrowIcon = getResources().getDrawable(
					R.drawable.ak_tool_guide_right);
			// 변경 아이콘 장착
			changeIcon = ThemeResources.toolbarCloseBtn;

		} else {

			// 화살표 아이콘 징작
			arrowIcon = getResources().getDrawable(
					R.drawable.ak_tool_guide_right);
			// 변경 아이콘 장착
			changeIcon = ThemeResources.toolbarCloseBtn;

			int LOGICAL_LANDSCAPE_TOOL = (int) Unit.dpToPx(252.0);
			screenHeight = Op.opLandscapeHeightPixels;
			scale = (screenHeight / LOGICAL_LANDSCAPE_TOOL); // 테마의 스케일
			// 플러스 드래그아이템 너비 설정
			itemWidth = (int) ((scale * 131.0f * Conf.width()) / 1000.0f);
		}
		try {
			// 레퍼런스 값들을 복사
			loadItems();
			// Items are loaded before the map is read, so a missing or wrongly typed entry still
			// leaves the item list loaded; the exception is swallowed and any earlier rectangles
			// stay in place.
			bounds = ((Rect) data.get("mBounds"));
			toolBounds = ((Rect) data.get("mToolBounds"));
			arrowRect = new Rect(bounds);
			changeRect = new Rect(bounds);

		} catch (Exception localException) {
		}
	}

	public void setOnToolShowHideListener(
			ITool.OnToolShowHideListener aToolShowHideListener) {
		this.showHideListener = aToolShowHideListener;
	}

	/**
	 * Attaches the view as a floating window along the tool area. It sizes the item container from
	 * bounds and every slot from itemWidth and the tool height, then wires each slot's listener
	 * and sizes the arrow and change icons.
	 */
	public void show() {
		// Returns early if already attached or flagged as showing. When the flag is set but no
		// window is attached, as after hideIfAble(), the flag is only cleared, so the next call
		// proceeds.
		if ((this.windowManager != null) || (this.isShowing)) {
			if (this.windowManager == null) {
				this.isShowing = false;
			}
			return;
		}

		this.windowManager = ((WindowManager) getContext().getSystemService(
				"window"));
		this.isShowing = true;

		WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
		int m_statusBarHeight = (int) Unit.dpToPx(0.5f);

		windowLayoutParams.x = 0;
		// Extends the window half a dp above the tool area: y drops and height grows by the same
		// pixel count.
		windowLayoutParams.y = (((int) (this.screenHeight - this.toolBounds.bottom)) - m_statusBarHeight);
		windowLayoutParams.width = Conf.width();
		windowLayoutParams.height = (this.toolBounds.height() + m_statusBarHeight);
		windowLayoutParams.type = 2002;
		windowLayoutParams.flags |= 256;
		windowLayoutParams.flags |= 32;
		windowLayoutParams.flags |= 8;
		windowLayoutParams.flags |= 262144;
		windowLayoutParams.gravity = 80;
		windowLayoutParams.format = -3;

		setLayoutParams(windowLayoutParams);
		this.windowManager.addView(this, windowLayoutParams);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				-2, -2);
		layoutParams.height = (this.bounds.bottom - this.bounds.top);
		this.itemContainer.setLayoutParams(layoutParams);

		// One params object is shared by all slots, so every slot gets the same size.
		layoutParams = new LinearLayout.LayoutParams(-2, -2);
		layoutParams.width = this.itemWidth;
		layoutParams.height = (this.toolBounds.bottom - this.toolBounds.top);

		// Iterates over items, not slots, so each item needs a matching slot index.
		for (int i = 0; i < this.items.size(); i++) {
			this.slots[i].setLayoutParams(layoutParams);
			this.slots[i].setImageDrawable(((ToolItem) this.items.get(i))
					.getIcon());
			this.slots[i].setClickable(true);

			this.slots[i].setPadding(Unit.dpToPx(1), Unit.dpToPx(1),
					Unit.dpToPx(1), Unit.dpToPx(1));
			// 마지막 아이템은 확인 버튼
			if (i == (this.items.size() - 1)) {
				// The final item is the confirm button: it saves on a plain tap and is never
				// draggable. Every other slot starts a drag on a long press.
				this.slots[i].setOnClickListener(new SaveOrderClickListener(
						this));
			} else {
				this.slots[i].setOnLongClickListener(new DragStartListener(
						this, i));
			}
			LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(-2,
					-2);
			ImageView ivArrow = ((ImageView) this.findViewById(R.id.imageViewArrow));
			ivArrow.setImageDrawable(arrowIcon);
			/*
			 * 세로 모드 화살표 이미지 위치 정리
			 */
			if (Conf.orient() == 0) {
				arrowRect.right = bounds.right;

				// The arrow is 9% of width times scale, ending at the right bound. With width
				// 1080, scale 1 and bounds.right 1080, left is (int)(1080 - 97.2) = 982, a width
				// of 98.
				arrowRect.left = (int) (arrowRect.right - Conf.width()
						* (scale * 9.0f) / 100.0f);
				arrowLp.width = arrowRect.right - arrowRect.left;
				arrowLp.height = toolBounds.bottom - toolBounds.top;
			}
			/*
			 * 가로 모드 화살표 이미지 위치 정리
			 */
			else {
				// The landscape arrow spans from 9% to 6% of width times scale left of the right
				// bound. With width 1920, scale 1 and right bound 1920, it runs from 1747 to 1804,
				// a width of 57.
				arrowRect.right = (int) (bounds.right - Conf.width()
						* (scale * 6.0f) / 100.0f);

				arrowRect.left = (int) (bounds.right - Conf.width()
						* (scale * 9.0f) / 100.0f);
				arrowLp.width = arrowRect.right - arrowRect.left;
				arrowLp.height = toolBounds.bottom - toolBounds.top;
			}
			ivArrow.setLayoutParams(arrowLp);

			LinearLayout.LayoutParams changeLp = new LinearLayout.LayoutParams(-2,
					-2);
			ImageView ivChange = ((ImageView) this.findViewById(R.id.imageViewChange));
			ivChange.setImageDrawable(changeIcon);

			if (Conf.orient() == 0) {
				changeRect.right = bounds.right;

				// The portrait change icon gets the same width formula as a slot, scale * 131 *
				// width / 1000.
				changeRect.left = changeRect.right
						- (int) (Conf.width() * (scale * 131.0f) / 1000.0f);
				changeLp.width = changeRect.right - changeRect.left;
				changeLp.height = toolBounds.bottom - toolBounds.top;
			} else {
				changeRect.right = bounds.right;

				changeRect.left = changeRect.right
						- (int) (Conf.width() * (scale * 6.0f) / 100.0f);
				changeLp.width = changeRect.right - changeRect.left;
				changeLp.height = toolBounds.bottom - toolBounds.top;
			}
			ivChange.setLayoutParams(changeLp);
		}

		// Notified only after the window is attached and the slots are wired.
		this.showHideListener.onToolShow(21);
	}

	/**
	 * Scrolls the row one item width toward the edge the finger is near, at most once per term
	 * milliseconds.
	 */
	private void autoScroll(int term, int edgeWidth1, int edgeWidth2,
			int targetIndex) {
		// lastScrollTime is updated only when a scroll actually happens, so holding the finger
		// outside both edge zones triggers nothing.
		if (this.lastScrollTime + term < System.currentTimeMillis()) {
			if ((this.touchX > 0.0F) && (this.touchX < edgeWidth1)) {
				scrollView.smoothScrollTo(
						scrollView.getScrollX() - this.itemWidth,
						scrollView.getScrollY());
				this.lastScrollTime = System.currentTimeMillis();
			} else if ((this.touchX > (this.bounds.width() - edgeWidth2))
					&& (this.touchX < this.bounds.width())) {
				// Right-edge zone is the last edgeWidth2 pixels of bounds' width, measured against
				// touchX.
				if (targetIndex <= 13) {
					scrollView.smoothScrollTo(
							scrollView.getScrollX() + this.itemWidth,
							scrollView.getScrollY());
					this.lastScrollTime = System.currentTimeMillis();
				}
			}
		}

	}

	private void loadIcons() {
		// Normal icons are rebuilt from ThemeResources on each load, so a changed theme is picked
		// up. Selected icons are overwritten key by key without clearing.
		this.normalIcons.clear();
		// 커서이동 icon
		this.normalIcons.put("TEXTEDIT", ThemeResources.toolbarOrderCursor);
		// 클립보드 icon
		this.normalIcons.put("CLIPBOARD", ThemeResources.toolbarOrderClip);
		// 숫자패드 icon
		this.normalIcons.put("NUMBERPAD", ThemeResources.toolbarOrderNumpad);
		// 음성인식 icon
		this.normalIcons.put("VOICEINPUT", ThemeResources.toolbarOrderVoice);
		// 軟鍵盤 선택 icon

		this.normalIcons
				.put("KEYBOARDSELECT", ThemeResources.toolbarOrderPad);
		// 테마선택 icon
		this.normalIcons
				.put("THEMESELECT", ThemeResources.toolbarOrderTheme);
		// 키보드크기조절 icon
		this.normalIcons.put("RESIZE", ThemeResources.toolbarOrderResize);
		// 문장완성 icon
		this.normalIcons.put("ENJOYTEXT", ThemeResources.toolbarOrderAutotext);
		// 기호 icon
		this.normalIcons.put("SYMBOL", ThemeResources.toolbarOrderSymbol);
		// 효과 설정 icon
		this.normalIcons.put("EFFECTSETTING",
				ThemeResources.toolbarOrderEffect);
		// 상단바 icon
		this.normalIcons.put("UPPERBAR", ThemeResources.toolbarOrderBar);
		// 글씨크기 icon
		this.normalIcons.put("FONTSIZE", ThemeResources.toolbarOrderFontsize);
		// 설정 icon
		this.normalIcons.put("SETTING", ThemeResources.toolbarOrderSetting);
		// 확인 icon
		this.normalIcons.put("SUNSER", ThemeResources.toolbarEditOrderOk);

		// 커서이동 icon
		this.selectedIcons.put("TEXTEDIT",
				this.getResources().getDrawable(R.drawable.ak_order_ico_text_sel));
		// 클립보드 icon
		this.selectedIcons.put("CLIPBOARD",
				this.getResources().getDrawable(R.drawable.ak_order_ico_clip_sel));
		// 숫자패드 icon
		this.selectedIcons.put("NUMBERPAD",
				this.getResources().getDrawable(R.drawable.ak_order_ico_number_sel));
		// 음성인식 icon
		this.selectedIcons.put("VOICEINPUT",
				this.getResources().getDrawable(R.drawable.ak_order_ico_voice_sel));
		// 軟鍵盤 선택 icon
		this.selectedIcons.put("KEYBOARDSELECT",
				this.getResources().getDrawable(R.drawable.ak_order_ico_keyboard_sel));
		// 테마선택 icon
		this.selectedIcons.put("THEMESELECT",
				this.getResources().getDrawable(R.drawable.ak_order_ico_theme_sel));
		// 키보드크기조절 icon
		this.selectedIcons.put("RESIZE",
				this.getResources().getDrawable(R.drawable.ak_order_ico_keyboard_size_sel));
		// 문장완성 icon
		this.selectedIcons.put("ENJOYTEXT",
				this.getResources().getDrawable(R.drawable.ak_order_ico_sentence_sel));
		// 기호 icon
		this.selectedIcons.put("SYMBOL",
				this.getResources().getDrawable(R.drawable.ak_order_ico_symbol_sel));
		// 효과 설정 icon
		this.selectedIcons.put("EFFECTSETTING",
				this.getResources().getDrawable(R.drawable.ak_order_ico_effect_sel));
		// 상단바 icon
		this.selectedIcons.put("UPPERBAR",
				this.getResources().getDrawable(R.drawable.ak_order_ico_top_bar_sel));
		// 글씨크기 icon
		this.selectedIcons.put("FONTSIZE",
				this.getResources().getDrawable(R.drawable.ak_order_ico_font_size_sel));
		// 설정 icon
		this.selectedIcons.put("SETTING",
				this.getResources().getDrawable(R.drawable.ak_order_ico_set_sel));
		// 확인 icon
		this.selectedIcons.put("SUNSER",
				this.getResources().getDrawable(R.drawable.ak_tool_ico_order_ok_sel));

	}
}
