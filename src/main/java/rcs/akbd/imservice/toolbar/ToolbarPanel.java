/*
 * Lays out a toolbar strip and handles its touches; the strip shows either a row of text
 * candidates or a scrollable row of fourteen tool buttons, and the handle's active flag holds
 * which one. Layout methods divide the panel rectangle into tool, candidate, change, side and
 * extra areas, then chain button positions from left to right. A touch passes through selectRegion
 * on press, acceptsPoint while moving and commitRegion on release, and these share pressedButton,
 * downX, lastY, dragging and tracking. Pressing the change area flips the mode at release. A move
 * beyond the slop scrolls the current row within its area, and a tap on a tool button toggles that
 * tool through the service.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rcs.akbd.inf.IService;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

public final class ToolbarPanel extends TouchRegionHandler {
	/**
	 * Number of candidate slots; the minimum candidate width is the candidate area's width divided
	 * by this, so a 500 px area gives at least 50 px per button.
	 */
	static final int MAIN_ROW_SIZE = 10;
	/**
	 * Number of tool buttons; the compact row and drag code index exactly this many, so toolNames
	 * and any stored order must supply at least this many names.
	 */
	static final int COMPACT_ROW_SIZE = 14;

	private KeyRegion[] mainButtons;
	private KeyRegion[] compactButtons;
	/**
	 * Rebuilt on every SUNSER tap to hand the panel, tool and change rectangles to service tool
	 * 21.
	 */
	private Map toolData;
	private ArrayList<String> candidates;

	private Rect panelRect;
	private Rect candidateRect;
	private Rect extraRect;
	private Rect toolRect;
	private Rect changeRect;
	private Rect sideRect;

	/**
	 * Its active flag selects the mode: true means the compact tool row and false means the
	 * candidate row.
	 */
	private HandleBounds handle;
	private DragBounds dragBounds;
	private PressIndicator indicator;

	private Paint paint;
	/**
	 * Button under the current touch, or null; it is set on press and read and cleared on release,
	 * and every drag requires it.
	 */
	private KeyRegion pressedButton;
	/**
	 * Count of candidate buttons actually laid out; null labels are skipped, so it can be lower
	 * than the input length, and layout resets it to 0.
	 */
	private int itemCount;
	/**
	 * downX is the press position used for the slop test; lastY holds the last horizontal position
	 * seen, so each move shifts the row by the step since the previous one.
	 */
	private int downX, lastY;
	/**
	 * Set once a move passes the slop on a row that does not fit its area; while it is set,
	 * release neither reports nor toggles the pressed button.
	 */
	private boolean dragging;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Returned by getToolCount; matches the default number of names.
	 */
	private int toolCount = 14;
	/**
	 * Default label for each tool button by position; layout replaces it with the stored order
	 * when one exists, and toggleTool maps these names, not positions, to service tool numbers.
	 */
	private String[] toolNames = {"TEXTEDIT","CLIPBOARD","NUMBERPAD","VOICEINPUT","KEYBOARDSELECT","THEMESELECT","RESIZE","ENJOYTEXT","SYMBOL","EFFECTSETTING","UPPERBAR","FONTSIZE","SETTING","SUNSER"};

	/**
	 * Value that commitRegion copies into handle.active on release; each press handler sets it for
	 * its touch, so pressing the change area ends in the opposite mode and any other press keeps
	 * the current one.
	 */
	boolean tracking = false;

	/**
	 * Starts with empty rectangles, unlabelled candidate buttons and tool buttons labelled in
	 * default order; handle.active keeps its default false, so the candidate row is the starting
	 * mode, and preferences come from the service context rather than ctx.
	 */
	public ToolbarPanel(Context ctx) {
		mainButtons = new KeyRegion[10];
		for(int i = 0;i < mainButtons.length;i++)
			mainButtons[i] = new KeyRegion();

		candidates = new ArrayList<String>(20);

		compactButtons = new KeyRegion[COMPACT_ROW_SIZE];
		for(int i = 0;i < compactButtons.length;i++){
			compactButtons[i] = new KeyRegion();
			compactButtons[i].label = toolNames[i];
		}			
		panelRect = new Rect();
		candidateRect = new Rect();
		extraRect = new Rect();
		toolRect = new Rect();
		indicator = new PressIndicator();
		changeRect = new Rect();
		sideRect = new Rect();
		handle = new HandleBounds();
		dragBounds = new DragBounds();
		enabled = false;
		prefs = PreferenceManager.getDefaultSharedPreferences(Svc.getContext());
		prefsEditor = prefs.edit();
	}

	/**
	 * Decides whether a move on the candidate row scrolls it, recording x as the latest position
	 * first; once dragging is set it stays set until release or a new press, and before that
	 * scrolling needs at least one candidate, a row not wholly inside the candidate area, and a
	 * move of at least the slop from the press point.
	 */
	private boolean canStartDragMain(int x) {
		lastY = x;

		if(!dragging){
			KeyRegion[] buttons = mainButtons;
			int count = getItemCount();
			Rect r = candidateRect;
			if(count == 0)
				return false;

			// Buttons are not scrollable if they fit in one page
			if(r.left <= buttons[0].left) {
				KeyRegion last = buttons[count - 1];
				if(last.right <= r.right)
					return false;
			}

			// With a slop of 10, a press at 200 followed by a move to 205 still counts as a tap.
			if(Math.abs(x - downX) < Conf.slop())
				return false;

			dragging = true;
		}

		return true;
	}

	/**
	 * Compact-row counterpart with the same rules, checked against the tool area and all
	 * COMPACT_ROW_SIZE buttons; there is no item count check because the tool row has a fixed
	 * size.
	 */
	private boolean canStartDragCompact(int x) {
		lastY = x;

		if(!dragging){
			Rect r = toolRect;
			KeyRegion[] buttons = compactButtons;
			if(r.left <= buttons[0].left) {
				KeyRegion last = buttons[COMPACT_ROW_SIZE-1];
				if(last.right <= r.right)
					return false;
			}

			if(Math.abs(x - downX) < Conf.slop())
				return false;

			dragging = true;
		}

		return true;
	}

	@Override
	public int commitRegion(String[] lastButton) {
		int key = pressedButton != null ? pressedButton.state : 0;
		// The mode switch happens here, before isCompact is read, so this release is handled under
		// the new mode.
		if(tracking)
			handle.active = true;
		else
			handle.active = false;
		handle.selected = false;
		tracking = true;
		if(isCompact()){
			if(pressedButton != null)
				pressedButton.pressed = false;
			lastButton[0] = null;
			if(!dragging && pressedButton != null){
				// Stays empty when the label is not a current tool name, and an empty key matches
				// no branch in toggleTool.
				String toolKey = "";
				for(int i = 0;i<toolNames.length;i++){
					if(pressedButton.label.equals(toolNames[i]))
						toolKey = toolNames[i];
				}
				toggleTool(toolKey, pressedButton);
			}
			if(pressedButton != null)
				pressedButton = null;
			dragging = false;
		}
		else{
			// A drag means the finger scrolled the row, so no candidate is reported.
			if(!dragging && pressedButton != null)
				lastButton[0] = pressedButton.label;
			indicator.pressed = false;
			if(pressedButton != null){
				pressedButton.pressed = false;
				pressedButton = null;
			}
			dragging = false;
		}
		return key;
	}

	/**
	 * Spans the screen width minus the orientation's side padding, from the top down to half the
	 * given height (a height of 400 gives a bottom of 200); the layout methods later move the
	 * panel vertically but keep this height.
	 */
	public void setPanelBounds(int height, boolean isVideoTextInput) {
		Rect r = panelRect;

		// Left
		r.left = Conf.isPort() ? Op.opPortraitPaddingLeft
				: Op.opLandscapePaddingLeft;

		// Top
		r.top = 0;

		// Right
		r.right = Conf.width() - (Conf.isPort() ? Op.opPortraitPaddingRight
				: Op.opLandscapePaddingRight);

		// Bottom
		r.bottom = height/2;
	}

	public void setPaint(Paint p) {
		paint = p;
	}


	/**
	 * Clears the pressed flag of the current button when its label is one of the tool names;
	 * pressedButton must be non-null.
	 */
	void clearSelection(String key) {
		for(int i = 0;i<toolNames.length;i++){
			if(pressedButton.label.equals(toolNames[i])){
				pressedButton.pressed = false;
			}
		}
	}


	/**
	 * Flips a tool's visibility in the service and mirrors it in the button's pressed flag: a
	 * shown tool is hidden and unpressed, a hidden one is used and pressed. Each name maps to a
	 * fixed service tool number that differs from its position in toolNames; for example,
	 * KEYBOARDSELECT is 5 and SYMBOL is 11. A null toggledKey or an unmatched key does nothing,
	 * and any exception is swallowed.
	 */
	void toggleTool(String key, KeyRegion toggledKey){
		IService is = Svc.getInstance();
		try{
			if(key.equals("TEXTEDIT")){
				if(toggledKey != null){
					if(!is.isToolShown(0)){
						toggledKey.pressed = true;
						is.useTool(0);
					} else{
						toggledKey.pressed = false;
						is.hideTool(0);
					}
				}
			}
			else if(key.equals("CLIPBOARD")){
				if(toggledKey != null){
					if(!is.isToolShown(1)){
						toggledKey.pressed = true;
						is.useTool(1);
					} else{
						toggledKey.pressed = false;
						is.hideTool(1);
					}
				}
			}
			else if(key.equals("NUMBERPAD")){
				if(toggledKey != null){
					if(!is.isToolShown(2)){
						toggledKey.pressed = true;
						is.useTool(2);
					} else{
						toggledKey.pressed = false;
						is.hideTool(2);
					}
				}
			}
			else if(key.equals("VOICEINPUT")){
				if(toggledKey != null){
					if(!is.isToolShown(3)){
						toggledKey.pressed = true;
						is.useTool(3);
					} else{
						toggledKey.pressed = false;
						is.hideTool(3);
					}
				}
			}
			else if(key.equals("KEYBOARDSELECT")){
				if(toggledKey != null){
					if(!is.isToolShown(5)){
						toggledKey.pressed = true;
						is.useTool(5);
					} else{
						toggledKey.pressed = false;
						is.hideTool(5);
					}
				}
			}
			else if(key.equals("THEMESELECT")){
				if(toggledKey != null){
					if(!is.isToolShown(6)){
						toggledKey.pressed = true;
						is.useTool(6);
					} else{
						toggledKey.pressed = false;
						is.hideTool(6);
					}
				}
			}
			else if(key.equals("RESIZE")){
				if(toggledKey != null){
					if(!is.isToolShown(7)){
						toggledKey.pressed = true;
						is.useTool(7);
					} else{
						toggledKey.pressed = false;
						is.hideTool(7);
					}
				}
			}
			else if(key.equals("ENJOYTEXT")){
				if(toggledKey != null){
					if(!is.isToolShown(8)){
						toggledKey.pressed = true;
						is.useTool(8);
					} else{
						toggledKey.pressed = false;
						is.hideTool(8);
					}
				}
			}
			else if(key.equals("SYMBOL")){
				if(toggledKey != null){
					if(!is.isToolShown(11)){
						toggledKey.pressed = true;
						is.useTool(11);
					} else{
						toggledKey.pressed = false;
						is.hideTool(11);
					}
				}
			}
			else if(key.equals("EFFECTSETTING")){
				if(toggledKey != null){
					if(!is.isToolShown(13)){
						toggledKey.pressed = true;
						is.useTool(13);
					} else{
						toggledKey.pressed = false;
						is.hideTool(13);
					}
				}
			}
			else if(key.equals("UPPERBAR")){
				if(toggledKey != null){
					if(!is.isToolShown(14)){
						toggledKey.pressed = true;
						is.useTool(14);
					} else{
						toggledKey.pressed = false;
						is.hideTool(14);
					}
				}
			}
			else if(key.equals("FONTSIZE")){
				if(toggledKey != null){
					if(!is.isToolShown(15)){
						toggledKey.pressed = true;
						is.useTool(15);
					} else{
						toggledKey.pressed = false;
						is.hideTool(15);
					}
				}
			}
			else if(key.equals("SETTING")){
				if(toggledKey != null){
					if(!is.isToolShown(16)){
						toggledKey.pressed = true;
						is.useTool(16);
					} else{
						toggledKey.pressed = false;
						is.hideTool(16);
					}
				}
			}
			else if(key.equals("SUNSER")){
				// Unlike the other tools this one is not toggled: each tap sends a fresh map of
				// the panel, tool and change rectangles as tool 21's data and then uses the tool,
				// whatever toggledKey is.
				toolData = null;
				toolData = new HashMap();
				toolData.put("mBounds", panelRect);
				toolData.put("mToolBounds",toolRect);
				toolData.put("mChangeExtBounds", changeRect);
				Svc.getInstance().
					setToolData(21, toolData);
				Svc.getInstance().useTool(21);
			}
		} catch(Exception e){}
	}
	
	/**
	 * Fills the candidate row with candidate first and sub-candidates after it, switching to
	 * candidate mode. With no candidate or no sub-candidates it switches to the tool row with
	 * itemCount 0. Without a paint it returns with itemCount 0 and the mode unchanged.
	 */
	public void setCandidates(String candidate, String[] subCandidates) {
		int count = 0;
		itemCount = 0;
		if(candidate == null || subCandidates == null || subCandidates.length == 0){
			getHandle().active = true;
			return;
		}

		Paint p = paint;
		if(p == null)
			return;
		getHandle().active = false;
		candidates = new ArrayList<String>(Arrays.asList(subCandidates));

		KeyRegion[] buttons = getRegions();
		// One slot is reserved for candidate, so with ten buttons at most nine sub-candidates are
		// examined; null entries are skipped and take no slot.
		int max = Math.min(buttons.length - 1, subCandidates.length);

		Rect r = candidateRect;
		int height = r.height();
		// For a 500x50 area, padding is 30 and the minimum width is 50, so a 12 px text measures
		// 42 and is raised to 50.
		int minw = r.width() / MAIN_ROW_SIZE;
		int padding = (int) (r.height() * 0.6f);

		KeyRegion b = buttons[0];
		b.label = candidate;
		int w = (int) p.measureText(b.label) + padding;
		w = Math.max(w, minw);
		b.layout(w, height, padding);
		b.shiftBy(2, r.top);
		// Only the first button is anchored to the area's left edge; each later one starts at the
		// previous button's right edge through dragEdge, so the row can run past the area and then
		// becomes scrollable.
		b.shiftBy(1, r.left);
		count++;

		for (int i = 0; i < max; i++) {
			String label = subCandidates[i];
			if (label == null)
				continue;
			w = (int) p.measureText(label) + padding;
			w = Math.max(w, minw);

			b = buttons[count];
			b.label = label;
			b.layout(w, height, padding);
			b.shiftBy(2, r.top);

			KeyRegion last = buttons[count - 1];
			b.dragEdge(1, last.right);
			count++;
		}

		itemCount = count;
	}

	/**
	 * Lays out every area and the tool row while keeping the row's current scroll offset, then
	 * resets touch state and reloads the tool order. alignTop puts the panel at the top, and
	 * otherwise the panel moves down by its own height. extButton reserves an extra area starting
	 * 45 dp left of the change area, with an indicator centred in it.
	 */
	public void layoutTools(boolean alignTop, boolean extButton) {
		indicator.extraVisible = extButton;
		int offset = compactButtons[0].left - toolRect.left;

		int h = panelRect.height();

		if(alignTop){
			panelRect.top = 0;
			panelRect.bottom = h;
		}
		else{
			// A 100 px tall panel at 0..100 moves to 100..200.
			panelRect.top = h;
			panelRect.bottom = panelRect.top + h;
		}

		int toolw;

		// In orientation 0, sp is the configured portrait height over 302.7 dp in pixels; the
		// handle is 13.1% and the side strip 9% of the width, each times sp. With sp 1, width 1000
		// and no padding, change spans 869..1000, side spans 779..869 and tools end at 779, so the
		// three areas tile without overlap.
		if(Conf.orient() == 0){
			int ph = (int)Unit.dpToPx(302.7);
			float sp = Op.opPortraitHeightPixels / (float)(ph);
			int handleW = (int)(sp * 131 * Conf.width() / 1000);
			toolw = handleW; 
			toolRect.set(panelRect);
			toolRect.right -= handleW;
			toolRect.right -=  (int)(sp * 9 * Conf.width() / 100);
			changeRect.set(panelRect);
			changeRect.left = changeRect.right - handleW;
			sideRect.set(panelRect);
			sideRect.right = changeRect.left;
			sideRect.left = sideRect.right - (int)(sp * 9 * Conf.width() / 100); 
		}
		else{
			int ph = (int)Unit.dpToPx(252.0);
			float sp = Op.opLandscapeHeightPixels / (float)(ph);
			int handleW = (int)(sp * 131 * Conf.width() / 1000);
			toolw = handleW;
			toolRect.set(panelRect);
			toolRect.right -= (int)(sp * 9 * Conf.width() / 100);
			changeRect.set(panelRect);
			changeRect.left =changeRect.right - (int)(sp * 6 * Conf.width() / 100);  
			sideRect.set(panelRect);
			sideRect.left = sideRect.right - (int)(sp * 9 * Conf.width() / 100); 
		}

		// handle.right also serves as the right limit for presses in both touch handlers.
		handle.left = changeRect.left;
		handle.right = changeRect.right;
		handle.top = changeRect.top;
		handle.bottom = changeRect.bottom;
		handle.width = handle.right - handle.left;
		handle.height = handle.bottom - handle.top;

		dragBounds.left = sideRect.left;
		dragBounds.right = sideRect.right;
		dragBounds.top = sideRect.top;
		dragBounds.bottom = sideRect.bottom;
		dragBounds.width = dragBounds.right - dragBounds.left;
		dragBounds.height = dragBounds.bottom - dragBounds.top;

		candidateRect.set(panelRect);

		candidateRect.right = changeRect.left;

		if (indicator.extraVisible) {
			// With 45 dp as 135 px and a 0..1000 panel whose change area starts at 869, candidates
			// end at 734 and the extra area spans 734..865.
			candidateRect.right -= Unit.dpToPx(45);
			extraRect.set(panelRect);
			extraRect.left = candidateRect.right;
			extraRect.right -= Unit.dpToPx(45);
		} else
			extraRect.setEmpty();

		KeyRegion[] buttons = mainButtons;
		for(int i = 0, size = buttons.length; i < size; i++){
			KeyRegion b = buttons[i];
			b.pressed = false;
		}

		if (indicator.extraVisible) {
			// A 28x20 dp box centred in the extra area; it keeps its old position while the extra
			// area is hidden.
			int w = Unit.dpToPx(28);
			int hh = Unit.dpToPx(20); 
			indicator.left = extraRect.centerX() - w / 2;
			indicator.right = indicator.left + w;
			indicator.top = extraRect.centerY() - hh / 2;
			indicator.bottom =indicator.top + hh;
			indicator.width = indicator.right - indicator.left;
			indicator.height = indicator.bottom - indicator.top;
		}	

		int padding = (int) (panelRect.height() * 0.6f);
		int height = panelRect.height();
		// Every tool button gets the handle width as its minimum width, the full panel height and
		// 60% padding.
		int minw = toolw;
		// The first button's offset from toolRect.left is read before relayout, so the row's
		// current scroll position carries into the new layout, plus panelRect.left.
		for (int i = 0; i < compactButtons.length; i++) {
			KeyRegion b = compactButtons[i];
			b.pressed = false;
			b.layout(minw, height, padding);
			b.shiftBy(2, panelRect.top);
			if (i == 0) {
				b.dragEdge(1, offset + panelRect.left);
			} else {
				KeyRegion last = compactButtons[i - 1];
				b.dragEdge(1, last.right);
			}
		}

		indicator.pressed = false;
		pressedButton = null;
		itemCount = 0;
		downX = 0;
		lastY = 0;
		dragging=false;
		// The stored order is one string of names joined by '@' and must hold at least
		// COMPACT_ROW_SIZE names; without it, the 'error' default leaves the current labels in
		// place.
		String temp = prefs.getString("opToolOrder","error");
		if(temp.equals("error")){
			return;
		}
		// Replacing toolNames also changes which labels commitRegion accepts as tool keys.
		toolNames = temp.split("@");
		for(int i = 0;i<compactButtons.length;i++){
			compactButtons[i].label = toolNames[i];
		}
	}

	
	/**
	 * Same geometry as layoutTools, but the tool row restarts at a fixed left edge instead of
	 * keeping its scroll offset. After relabelling from the stored order, the NUMBERPAD button's
	 * pressed flag is synced with whether service tool 2 is shown.
	 */
	public void layoutToolsWithOrder(boolean alignTop, boolean extButton, boolean isVideoTextInput) {
		indicator.extraVisible = extButton;

		int h = panelRect.height();

		if(alignTop){
			panelRect.top = 0;
			panelRect.bottom = h;
		}
		else{
			panelRect.top = h;
			panelRect.bottom = panelRect.top + h;
		}

		int toolw;

		if(Conf.orient() == 0){
			int ph = (int)Unit.dpToPx(302.7);
			float sp = Op.opPortraitHeightPixels / (float)(ph);
			int handleW = (int)(sp * 131 * Conf.width() / 1000);
			toolw = handleW; 
			toolRect.set(panelRect);
			toolRect.right -= handleW;
			toolRect.right -=  (int)(sp * 9 * Conf.width() / 100);
			changeRect.set(panelRect);
			changeRect.left = changeRect.right - handleW;
			sideRect.set(panelRect);
			sideRect.right = changeRect.left;
			sideRect.left = sideRect.right - (int)(sp * 9 * Conf.width() / 100); 
		}
		else{
			int ph = (int)Unit.dpToPx(252.0);
			float sp = Op.opLandscapeHeightPixels / (float)(ph);
			int handleW = (int)(sp * 131 * Conf.width() / 1000);
			toolw = handleW;
			toolRect.set(panelRect);
			toolRect.right -= (int)(sp * 9 * Conf.width() / 100);
			changeRect.set(panelRect);
			changeRect.left =changeRect.right - (int)(sp * 6 * Conf.width() / 100);  
			sideRect.set(panelRect);
			sideRect.left = sideRect.right - (int)(sp * 9 * Conf.width() / 100); 
		}

		handle.left = changeRect.left;
		handle.right = changeRect.right;
		handle.top = changeRect.top;
		handle.bottom = changeRect.bottom;
		handle.width = handle.right - handle.left;
		handle.height = handle.bottom - handle.top;

		dragBounds.left = sideRect.left;
		dragBounds.right = sideRect.right;
		dragBounds.top = sideRect.top;
		dragBounds.bottom = sideRect.bottom;
		dragBounds.width = dragBounds.right - dragBounds.left;
		dragBounds.height = dragBounds.bottom - dragBounds.top;

		candidateRect.set(panelRect);
		candidateRect.right = changeRect.left;

		if (indicator.extraVisible) {
			candidateRect.right -= Unit.dpToPx(45);
			extraRect.set(panelRect);
			extraRect.left = candidateRect.right;
			extraRect.right -= Unit.dpToPx(45);
		} else
			extraRect.setEmpty();

		KeyRegion[] buttons = mainButtons;
		for(int i = 0, size = buttons.length; i < size; i++){
			KeyRegion b = buttons[i];
			b.pressed = false;
		}

		if (indicator.extraVisible) {
			int w = Unit.dpToPx(28);
			int hh = Unit.dpToPx(20); 
			indicator.left = extraRect.centerX() - w / 2;
			indicator.right = indicator.left + w;
			indicator.top = extraRect.centerY() - hh / 2;
			indicator.bottom =indicator.top + hh;
			indicator.width = indicator.right - indicator.left;
			indicator.height = indicator.bottom - indicator.top;
		}	

		int padding = (int) (panelRect.height() * 0.6f);
		int height = panelRect.height();
		int minw = toolw;
		// Normally the panel's left edge; for video text input while tracking is set, the
		// inherited activeCount becomes the first button's left position.
		int offset = !isVideoTextInput ? panelRect.left :
			(tracking ? activeCount : panelRect.left);

		for (int i = 0; i < compactButtons.length; i++) {
			KeyRegion b = compactButtons[i];
			b.pressed = false;
			b.layout(minw, height, padding);
			b.shiftBy(2, panelRect.top);
			if (i == 0) {
				b.dragEdge(1, offset);
			} else {
				KeyRegion last = compactButtons[i - 1];
				b.dragEdge(1, last.right);
			}
		}

		indicator.pressed = false;
		pressedButton = null;
		itemCount = 0;
		downX = 0;
		lastY = 0;
		dragging=false;
		IService is = Svc.getInstance();
		String temp = prefs.getString("opToolOrder","error");
		if(!temp.equals("error")){
			toolNames = temp.split("@");
			for(int i = 0;i<compactButtons.length;i++){
				compactButtons[i].label = toolNames[i];
				// Layout cleared every pressed flag above, so only this button takes its state
				// back from the service.
				if(compactButtons[i].label.equals("NUMBERPAD")){
					if(is.isToolShown(2)){
						compactButtons[i].pressed = true;
					}
					else{
						compactButtons[i].pressed = false;
					}
				}
			}

		}
		else{
			return;
		}
	}
	@Override
	public boolean acceptsPoint(int x) {
		return isCompact() ? dragCompactRow(x) : dragMainRow(x);
	}

	@Override
	public boolean selectRegion(String[] lastButton, int x) {
		return isCompact() ? onTouchDownCompact(lastButton, x) : onTouchDownMain(lastButton, x);
	}

	@Override
	public KeyRegion[] getRegions() {
		return isCompact() ? compactButtons : mainButtons;
	}

	public int getItemCount() {
		return itemCount;
	}

	/**
	 * Like setCandidates without a leading candidate: all ten slots can take sub-candidates in
	 * order, the first anchored at the area's left edge and the rest chained. Empty or null input
	 * switches to the tool row, and a missing paint returns with itemCount 0.
	 */
	public void setCandidateList(String[] subCandidates) {
		int count = 0;
		itemCount = 0;
		if(subCandidates == null || subCandidates.length == 0){
			getHandle().active = true;
			return;
		}

		Paint p = paint;
		if(p == null)
			return;
		getHandle().active = false;
		candidates = new ArrayList<String>(Arrays.asList(subCandidates));

		KeyRegion[] buttons = getRegions();
		// No slot is reserved here, so at most buttons.length entries are examined; nulls are
		// skipped.
		int max = Math.min(buttons.length, subCandidates.length);

		Rect r = candidateRect;
		int height = r.height();
		int minw = r.width() / MAIN_ROW_SIZE;
		int padding = (int) (r.height() * 0.6f);

		for (int i = 0; i < max; i++) {
			String label = subCandidates[i];
			if (label == null)
				continue;

			int w = (int) p.measureText(label) + padding;
			w = Math.max(w, minw);

			KeyRegion b = buttons[count];
			b.label = label;
			b.layout(w, height, padding);
			b.shiftBy(2, r.top);
			if (count == 0) {
				b.shiftBy(1, r.left);
			} else {
				KeyRegion last = buttons[count - 1];
				b.dragEdge(1, last.right);
			}
			count++;
		}

		itemCount = count;

	}

	/**
	 * Scrolls candidates by the step since the last move, clamped so the first button never moves
	 * right of the area's left edge and the last never moves left of its right edge. For an area
	 * of 0..500 with the first button at -30, a step of +50 is cut to +30, which puts it at 0.
	 */
	boolean dragMainRow(int x) {
		if(pressedButton == null)
			return false;

		// Read before canStartDragMain overwrites lastY with x.
		int prev = lastY;

		boolean inside = canStartDragMain(x);
		if(inside){
			KeyRegion[] buttons = mainButtons;
			int count = getItemCount();
			Rect r = candidateRect;

			int delta = x - prev;
			int left = buttons[0].left;
			int right = buttons[count - 1].right;

			if(delta > 0) {
				if(left + delta > r.left)
					delta = r.left - left;
			} else if(delta < 0) {
				if(right + delta < r.right)
					delta = r.right - right;
			}

			for(int i = 0;i < count;i++) {
				KeyRegion b = buttons[i];
				b.shiftBy(1, delta);
			}
		}

		return inside;
	}

	/**
	 * On a press, the extra area presses the indicator and the change area arms a switch to the
	 * tool row. Presses outside toolRect.left..handle.right are ignored; otherwise the candidate
	 * under x is pressed and its index is saved in state for commitRegion.
	 */
	boolean onTouchDownMain(String[] lastButton, int x) {
		tracking = false;
		enabled = false;
		if(extraRect.left <= x && x <= extraRect.right) {
			indicator.pressed = true;
			return false;
		}

		if(changeRect.left <= x && x <= changeRect.right) {
			tracking = true;
			enabled = true;
			handle.selected = true;
			return false;
		}

		if(x > handle.right || x < toolRect.left)
			return false;

		KeyRegion[] buttons = mainButtons;
		// Reports a button still pressed from an earlier touch before it is released.
		if(pressedButton != null) {
			lastButton[0] = pressedButton.label;
		}

		if(pressedButton != null) {
			pressedButton.pressed = false;
			pressedButton = null;
		}

		indicator.pressed = false;
		downX = x;
		lastY = x;
		dragging = false;

		// Only the itemCount laid-out buttons are hit-tested, and only by x.
		for(int i = 0, size = getItemCount();i < size;i++) {
			KeyRegion b = buttons[i];
			if(b.containsX(x)) {
				pressedButton = b;
				pressedButton.state = i;
				pressedButton.pressed = true;
				return true;
			}
		}

		return false;
	}

	/**
	 * Applies the same clamped scroll to the tool row against toolRect, over all COMPACT_ROW_SIZE
	 * buttons. With toolRect ending at 779 and the last button ending at 800, a step of -40 is cut
	 * to -21.
	 */
	boolean dragCompactRow(int x) {
		if(pressedButton == null)
			return false;

		int prev = lastY;

		boolean inside = canStartDragCompact(x);
		if(inside){
			KeyRegion[] buttons = compactButtons;
			
			Rect r = toolRect;

			int delta = x - prev;
			int left = buttons[0].left;
			int right = buttons[COMPACT_ROW_SIZE - 1].right;

			if(delta > 0) {
				// Prevent the buttons to go beyond the first button
				if(left + delta > r.left)
					delta = r.left - left;
			} else if(delta < 0) {
				// Prevent the buttons to go beyond the last button
				if(right + delta < r.right)
					delta = r.right - right;
			}

			for(int i = 0;i < COMPACT_ROW_SIZE;i++) {
				KeyRegion b = buttons[i];
				b.shiftBy(1, delta);
			}
		}

		return inside;
	}

	/**
	 * Presses in the side strip are ignored, and the change area arms a switch to the candidate
	 * row. Otherwise the tool under x is only marked pressed; commitRegion toggles it.
	 */
	boolean onTouchDownCompact(String[] lastButton, int x) {
		tracking = true;	
		enabled = true;
		// The landscape side strip overlaps the change area, so ending it at changeRect.left keeps
		// presses there for the change check. Side 910..1000 and change 940..1000 leave the side
		// strip at 910..940.
		if (Conf.orient() == 1) {
			sideRect.right = changeRect.left;
		}
		if( sideRect.left <= x && x <= sideRect.right) {
			return false;
		}

		if(changeRect.left <= x && x <= changeRect.right) {
			tracking = false;
			enabled = false;
			handle.selected = true;
			return false;
		}
		if(x > handle.right || x < toolRect.left)
			return false;


		KeyRegion[] buttons = compactButtons;
		if(pressedButton != null) {
			lastButton[0] = null;
		}

		if(pressedButton != null) {
			pressedButton.pressed = false;
			handle.selected = true;
			pressedButton = null;
		}

		downX = x;
		lastY = x;
		dragging = false;

		for(int i = 0 , size = COMPACT_ROW_SIZE;i < size;i++) {
			KeyRegion b = buttons[i];
			if(b.containsX(x)) {
				pressedButton = b;
				pressedButton.pressed = true;
				return false;
			}
		}

		return false;
	}

	public boolean isCompact() {
		return handle.active;
	}

	/**
	 * These accessors return the panel's own objects, not copies, so edits made through them
	 * change what the layout and touch code use.
	 */
	Rect getPanelRect() {
		return panelRect;
	}

	Rect getCandidateRect() {
		return candidateRect;
	}

	Rect getExtraRect() {
		return extraRect;
	}

	public PressIndicator getIndicator() {
		return indicator;
	}

	HandleBounds getHandle() {
		return handle;
	}

	DragBounds getDragBounds () {
		return dragBounds;
	}

	Rect getChangeRect () {
		return changeRect;
	}
	Rect getSideRect () {
		return sideRect;
	}

	Rect getToolRect() {
		return toolRect;
	}

	/**
	 * Returns the fixed count of 14; loading a stored order does not change it.
	 */
	public int getToolCount() {
		return toolCount;
	}
}
