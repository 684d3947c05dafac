/*
 * A floating clipboard panel shown as its own window above the keyboard. show() sizes the panel
 * from the display width, the current orientation's paddings and height, and the top margin passed
 * in through setData. It then adds this view to the WindowManager, resets the controls to browse
 * mode, loads lists from the ClipStore, and builds a ViewPager with a strip of page dots. hide()
 * removes the window and clears the lists, and a setData "refresh" reloads the data only while the
 * panel is shown. A non-null windowManager means the panel is attached, and show() uses that to
 * avoid adding the window twice.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

public class ClipboardTool extends FrameLayout implements ITool {
	//global
	private WindowManager windowManager;
	/**
	 * show() and hide() both call this listener with tool code 1 without a null check, so it has
	 * to be set through setOnToolShowHideListener first.
	 */
	private ITool.OnToolShowHideListener toolListener;
	/**
	 * This pixel offset is subtracted from the panel height, and a new value is used only at the
	 * next show or configuration change.
	 */
	private int topMargin;
	
	//ui
	private ClipboardCustomView customView;
	ClipPanel controls;
	ViewPager viewPager;	
	ClipboardPagerAdapter adapter;
	LinearLayout pagingLayout;
	View[] pagingDots;
	ViewPager.OnPageChangeListener pageChangeListener;
	
	//data
	ClipStore dataSource = new ClipStore();
	
	int panelWidth;
	int panelHeight;
	
	/**
	 * getClipdata replaces pinnedItems, recentItems and favoriteItems with the store's words,
	 * locks and ids; allItems is only ever cleared here.
	 */
	List pinnedItems = new ArrayList();
	List recentItems = new ArrayList();
	List favoriteItems = new ArrayList();
	List allItems = new ArrayList();
	/**
	 * show, resetPanel and onConfigurationChanged all set currentPage back to tabAll.
	 */
	int tabAll = 0;
	int tabPinned = 1;
	int tabRecent = 2;
	
	OnClickListener clickListener = new ActionClickListener(this);
	OnTouchListener touchListener = new PickerTouchListener(this);
	InputConnection inputConnection;
	int touchSlop;
	int currentPage;
	
	int typeNone = 0;
	int typeText = 1;
	int typeImage = 2;
	
	/**
	 * The dot count is the ceiling of pinnedItems.size() divided by this value.
	 */
	int itemsPerPage = 6;
	/**
	 * Set at the end of a full show and cleared in hide; setData reloads only while it is true.
	 */
	boolean shown;
	
	/**
	 * The base layout is added before ClipPanel is built, so the child views already exist when
	 * the panel receives this tool.
	 */
	public ClipboardTool() {
		super(Svc.getContext());
		View base = View.inflate(Svc.getContext(), LayoutResIds.j_clipboard_base, null);
		addView(base);
		controls = new ClipPanel(this);
		customView = new ClipboardCustomView(Svc.getContext());
		currentPage = tabAll;
	}
	
	/**
	 * Walks itemLocks by index and, for each entry equal to 1, returns the favoriteItems entry at
	 * the same index as a string. For example, locks [1,0,1] with ids [7,8,9] give ["7","9"]. Both
	 * lists must hold Integers, and favoriteItems must be at least as long as itemLocks, or the
	 * cast or get throws.
	 */
	public List filterMarked(List itemLocks) {
		List items = new ArrayList();
	 	for (int i=0; i < itemLocks.size(); i++) {
			if ((Integer)itemLocks.get(i) == 1 ) {
				items.add(((Integer) favoriteItems.get(i)).toString());
			}
		} 
	 	return items;
	}
	
	/**
	 * Returns the panel to browse mode with fresh data without touching the window: edit controls
	 * are hidden, delete, lock and close are shown, and the checkbox is cleared. This repeats the
	 * control reset that show() does.
	 */
	public void resetPanel() {
		allItems.clear();
		pinnedItems.clear();
		recentItems.clear();
		favoriteItems.clear();
		
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		currentPage = tabAll;
		controls.selectTitleView.setVisibility(View.GONE);
		controls.titleView.setVisibility(View.VISIBLE);
		controls.checkBox.setVisibility(View.INVISIBLE);
		controls.checkBox.setChecked(false);
		controls.deleteButton.setVisibility(View.VISIBLE);
		controls.lockButton.setVisibility(View.VISIBLE);
		controls.closeButton.setVisibility(View.VISIBLE);
		controls.okButton.setVisibility(View.GONE);
		controls.checkBox.setEnabled(true);
		
		getClipdata();
		adapter = new ClipboardPagerAdapter(this, getContext());
		viewPager.setAdapter(adapter);
		// The dots are rebuilt after the reload because their count comes from pinnedItems.
		buildPageIndicator();
		
	}
	
	/**
	 * The complement of filterMarked: it keeps ids whose lock is 0, so locks [1,0,1] with ids
	 * [7,8,9] give ["8"]. A lock value other than 0 or 1 appears in neither result.
	 */
	public List filterUnmarked(List itemLocks) {
		List items = new ArrayList();
	 	for (int i=0; i < itemLocks.size(); i++) {
			if ((Integer)itemLocks.get(i) == 0 ) {
				items.add(((Integer) favoriteItems.get(i)).toString());
			}
		} 
	 	return items;
	}

	/**
	 * Switches to selection mode: the selection title replaces the normal title, lock, delete and
	 * close are hidden, and OK and the checkbox appear. resetPanel and show undo this.
	 */
	public void showEditMode(){
		controls.selectTitleView.setVisibility(View.VISIBLE);
		controls.titleView.setVisibility(View.GONE);
		controls.lockButton.setVisibility(View.GONE);
		controls.deleteButton.setVisibility(View.GONE);
		controls.closeButton.setVisibility(View.GONE);
		controls.okButton.setVisibility(View.VISIBLE);
		controls.checkBox.setVisibility(View.VISIBLE);
	}
	public void buildPageIndicator(){
		LinearLayout.LayoutParams indicatorParams;
		// A refresh or reset rebuilds the dots, so the old ones go first.
		pagingLayout.removeAllViews();

		int heightInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
				getResources().getDisplayMetrics());
		
        // For example, 13 pinned items at 6 per page give ceil(13 / 6.0) = 3; the double cast
        // keeps the division from truncating to 2.
        int pageCount = (int) Math.ceil((double)pinnedItems.size() / this.itemsPerPage);
		pagingDots = new View[pageCount];
		// -1 is MATCH_PARENT, and both sizes are overwritten just below. All dots share this one
		// params object, so every dot has the same size.
		indicatorParams = new LinearLayout.LayoutParams(-1, -1);
		indicatorParams.width = panelWidth;
		// With no items the count is 0, so the division is skipped and no dots are added.
		// Otherwise each dot gets an equal share of the width, for example 1040 / 3 = 346 px.
		if (pageCount != 0){
		    indicatorParams.width = panelWidth / pageCount;
		}
		indicatorParams.height = heightInPx;
		for (int i = 0; i < pageCount; i++) { 
			pagingDots[i] = new View(this.getContext());
			pagingDots[i].setLayoutParams(indicatorParams);
			pagingLayout.addView(pagingDots[i], i);
			// Only the first dot starts with the selected look.
			if(i==0)
				pagingLayout.getChildAt(i).setBackgroundResource(DrawableIds.paging_sel);
			else
				pagingLayout.getChildAt(i).setBackgroundResource(DrawableIds.paging_nor);
		}
		
	}

	@Override
	public void free() {
		
		
	}
	
	/**
	 * This swaps in whatever lists the store returns and does not clear the previous ones.
	 */
	public void getClipdata(){
		pinnedItems = dataSource.getWords();
		recentItems = dataSource.getLocks();
		favoriteItems = dataSource.getIds();
	}


	@Override
	public void hide() {
		
		// The listener hears of the hide even when the panel is not attached; only the window
		// removal and cleanup below are guarded.
		toolListener.onToolHide(1);
		if (windowManager != null) {
			// Nulling the field before removing the view marks the panel as detached, which is the
			// condition show() checks before adding the window again.
			WindowManager wm = windowManager;
			windowManager = null;
			wm.removeViewImmediate(this);
			//Free all memory holding by this class
			allItems.clear();
			pinnedItems.clear();
			recentItems.clear();
			favoriteItems.clear();
		
			pagingLayout.removeAllViews();
			shown = false;
		}

	}

	@Override
	public void hideIfAble() {
		hide();
	}

	@Override
	public void onConfigurationChanged() {
		// Throws away all children and rebuilds the base layout and ClipPanel, then recomputes the
		// panel size. It does not reattach the window or build a new adapter. If the orientation
		// is neither portrait nor landscape, panelWidth and panelHeight keep their old values.
		removeAllViews();
		View base = View.inflate(getContext(), LayoutResIds.j_clipboard_base, null);
		addView(base);
		controls = new ClipPanel(this);
		customView = new ClipboardCustomView(Svc.getContext());
		currentPage = tabAll;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			panelWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
			panelHeight = Op.opPortraitHeightPixels - topMargin;
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			panelWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
			panelHeight = Op.opLandscapeHeightPixels - topMargin;
		}
	}

	@Override
	public void setData(Map data) {
		if (data.containsKey("candidatesviewTopMarginForTool")) {
			topMargin = (Integer) data.get("candidatesviewTopMarginForTool");
		}
		if (data.containsKey("refresh")){
			// A refresh while the panel is hidden is dropped, since show() loads fresh data
			// anyway.
			if (shown){
			   getClipdata();
			   adapter.notifyDataSetChanged();
			   buildPageIndicator();
			}
		}
	}

	@Override
	public void setOnToolShowHideListener(OnToolShowHideListener listener) {
		toolListener = listener;
	}

	@Override
	public void show() {
		// Below API 11 the panel is never attached: a toast appears and hide() runs, which still
		// notifies the listener.
		if (Build.VERSION.SDK_INT >= 11) {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// For example, a width of 1080 with paddings of 20 and 20 gives panelWidth 1040,
				// and a height of 800 with topMargin 120 gives panelHeight 680.
				panelWidth = Conf.width() - Op.opPortraitPaddingLeft - Op.opPortraitPaddingRight;
				panelHeight = Op.opPortraitHeightPixels - topMargin;
			} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				panelWidth = Conf.width() - Op.opLandscapePaddingLeft - Op.opLandscapePaddingRight;
				panelHeight = Op.opLandscapeHeightPixels - topMargin;
			}
			// A second show() while attached only recomputes panelWidth and panelHeight.
			if (windowManager == null) {
				android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
	
				int x, y, w, h;
				int leftArea = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
				int rightArea = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;
	
				x = leftArea;
				y = 0;
				w = Conf.width() - leftArea - rightArea;
				h = (Conf.isPort() ? Op.opPortraitHeightPixels : Op.opLandscapeHeightPixels) - topMargin;
	
				lp.x = x;
				lp.y = y;
				lp.width = w;
				lp.height = h;
				// TYPE_PHONE puts the panel in a system window above app windows. NOT_FOCUSABLE
				// leaves key input with the current editor, NOT_TOUCH_MODAL passes touches outside
				// the panel to the windows behind it, and WATCH_OUTSIDE_TOUCH still reports those
				// outside touches to this view.
				lp.type = android.view.WindowManager.LayoutParams.TYPE_PHONE;
				lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
				lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
				lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
				lp.format = PixelFormat.TRANSLUCENT;
				// With bottom-left gravity, x is measured from the left edge and y upward from the
				// bottom, so y = 0 rests the panel on the bottom of the screen.
				lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
	
				setLayoutParams(lp);
				
				windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
				windowManager.addView(this, lp);
				touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				currentPage = tabAll;
				controls.selectTitleView.setVisibility(View.GONE);
				controls.titleView.setVisibility(View.VISIBLE);
				controls.checkBox.setVisibility(View.INVISIBLE);
				controls.checkBox.setChecked(false);
				controls.deleteButton.setVisibility(View.VISIBLE);
				controls.lockButton.setVisibility(View.VISIBLE);
				controls.closeButton.setVisibility(View.VISIBLE);
				controls.okButton.setVisibility(View.GONE);
				controls.checkBox.setEnabled(true);
				
				getClipdata();
				adapter = new ClipboardPagerAdapter(this, getContext());
				viewPager.setAdapter(adapter);
				// The page-change listener is attached only here; resetPanel keeps the same
				// ViewPager and does not attach it again.
				viewPager.setOnPageChangeListener(pageChangeListener);
				buildPageIndicator();
	
				shown = true;
	
				// The listener is told last, after the data and dots are ready.
				toolListener.onToolShow(1);
			}			
		}else{
			Toast.makeText(getContext(), getResources().getString(StringResIds.j_clipboard_toast), Toast.LENGTH_SHORT).show();
			hide();
		}
	}

}
