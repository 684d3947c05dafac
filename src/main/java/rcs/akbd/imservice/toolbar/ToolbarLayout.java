/*
 * Handles touch and layout for the strip above the keyboard: a horizontally scrollable row of tool
 * regions plus a handle zone at its right end. A touch runs selectRegion on down, acceptsPoint on
 * each move and commitRegion on up. Between them they share selectedItem, moved, downPosition and
 * lastPosition. A move beyond the slop scrolls the row, and a touch that never moved toggles the
 * touched tool through the IService from Svc. updateBounds sets the strip's width and height, and
 * layout or layoutTools then derive the tool, handle and hit rectangles from it and relabel the
 * tools from the "opToolOrder" preference.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import rcs.akbd.inf.IService;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

/**
 * Logic for touch handling and subelement layout of the box atop the keyboard
 * used for tools and for showing/hiding that box.
 */
public final class ToolbarLayout extends TouchRegionHandler {

   /**
    * Fixes the size of the tools array. The touch-handling loops use toolCount instead, while
    * layout and layoutTools walk tools.length.
    */
   final static int TOOLCOUNT = 14;

    /**
     * Returned by getToolCount and used as N in startDrag, selectRegion and acceptsPoint, so it
     * must not exceed tools.length.
     */
    private int toolCount = 14;
   /**
    * Default label order, one name per region. layout and layoutTools replace it with the stored
    * order, and commitRegion and clearSelection compare labels against whatever array is current.
    */
   String[] toolNames = { "TEXTEDIT", "CLIPBOARD", "NUMBERPAD", "VOICEINPUT", "KEYBOARDSELECT", "THEMESELECT", "RESIZE", "ENJOYTEXT", "SYMBOL", "EFFECTSETTING", "UPPERBAR", "FONTSIZE", "SETTING", "SUNSER"};

   /**
    * Index order is display order: each tool's left edge is chained to the previous tool's right
    * edge during layout.
    */
   private KeyRegion[] tools = new KeyRegion[TOOLCOUNT];

    private boolean expanded;
    /**
     * Set once a move passes the slop in startDrag. commitRegion reads it so a drag never toggles
     * a tool, then resets it.
     */
    private boolean moved;
    /**
     * X of the touch-down, kept only to measure the slop against. lastPosition is the X of the
     * latest move and gives the scroll delta.
     */
    private int downPosition;
    private int lastPosition;
    /**
     * The tool under the current touch, or null when the touch hit no tool or the handle.
     */
    private KeyRegion selectedItem;
    private Rect bounds;
    /**
     * Strip area left for the tools: bounds minus toolPadding on the right, so the row scrolls
     * under the handle zone.
     */
    private Rect toolBounds;
    private Rect handleBounds;
    private ExpandButton hitArea;

   /**
    * Initialised from Svc's context at construction, so Svc must already hold a context before
    * this class is created.
    */
   private SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(Svc.getContext());

    private SharedPreferences.Editor mEditor = mPrefs.edit();

     /**
      * Rebuilt on each SUNSER tap to hand the strip rectangles to the service.
      */
     private Map toolData;

    /**
     * Gives each region its default label. All rectangles start empty until updateBounds and a
     * layout call fill them.
     */
    public ToolbarLayout(Context context) {
        for (int i = 0; i < tools.length; ++i) {
            tools[i] = new KeyRegion();
            tools[i].label = toolNames[i];
        }

        bounds = new Rect();
        toolBounds = new Rect();
        handleBounds = new Rect();
        hitArea = new ExpandButton();
    }

    // Starts a drag once the tools overflow toolBounds and the finger has moved past the touch slop.
    private boolean startDrag(int x) {
        // Updated even when the drag does not start, so the first real scroll step is measured
        // from the last move, not from the down point, and the slop distance is never applied as
        // scroll.
        lastPosition = x;
        if (!moved) {
            Rect TB = toolBounds;
            KeyRegion[] t = tools;
            int N = getToolCount();
            if (N == 0) {
                return false;
            }
            // A row that fits inside toolBounds never scrolls. Example: toolBounds 0..982 with
            // tools spanning 0..1974 overflows, so dragging is allowed.
            if (TB.left <= t[0].left && t[N - 1].right <= TB.right) {
                return false;
            }

            // Example: down at 100 and slop 16, a move to 110 stays a tap, while a move to 120
            // starts the drag.
            if (Math.abs(x - downPosition) < Conf.slop()) {
                return false;
            }

            moved = true;
        }
        return true;
    }

    // Select which key is pressed by comparing the x coordinate to all regions.
    // x가 툴바 바깥이면 true를 반환한다.
    @Override
    public boolean selectRegion(final String[] label, int x) {
        // Only X is tested. A true result tells the caller the touch is outside the strip.
        if (x > bounds.right || x < bounds.left) {
            /** Touched outside the toolbar bounds. */
            return true;
        }
        // The handle check comes before the old selection is cleared, so a handle touch leaves any
        // earlier selectedItem as it was.
        if (handleBounds.left <= x && x <= handleBounds.right) {
            /** Touched in handle zone. */
            hitArea.pressed = true;
            return false;
        }
        KeyRegion[] T = tools;

        // Clears the caller's label slot only when a previous selection existed.
        if (selectedItem != null) {
            label[0] = null;
        }

        /** Clear out any previous selection. */
        if (selectedItem != null) {
            selectedItem.pressed = false;
            selectedItem = null;
        }
        hitArea.pressed = false;

        /** Initialize new selection. */
        downPosition = x; lastPosition = x;
        moved = false;

        /** choose key containing x. */
        final int N = getToolCount();
        // Takes the first tool containing x. If none does, selectedItem stays null, and
        // acceptsPoint and commitRegion then do nothing for this touch.
        for (int i = 0; i < N; ++i) {
            KeyRegion key = T[i];
            if (key.containsX(x)) {
                selectedItem = key;
                selectedItem.pressed = true;
                break;
            }
        }

        return false;
    }

    @Override
    public boolean acceptsPoint(int x) {
        // Moves are ignored unless the down landed on a tool.
        if (selectedItem == null) { return false; }
        // Read before startDrag overwrites lastPosition, so d is the distance since the previous
        // move.
        int oldPos = lastPosition;
        boolean ret;
        if (ret = startDrag(x)) {
            int i, j, d, A, B;
            KeyRegion[] T = tools;
            int N = getToolCount();
            // keep the scrolled tool row covering toolBounds
            j = N - 1;
            d = x - oldPos;
            A = T[0].left;
            B = T[j].right;
            // Dragging right is capped so the first tool's left edge never passes toolBounds.left.
            // Example: A = -50, toolBounds.left = 0, d = 80 gives A + d = 30, so d becomes 50.
            if (d > 0) {
                if (A + d > toolBounds.left) {
                    d = toolBounds.left - A;
                }
            } else if (d < 0) {
                // Dragging left is capped the same way, so the last tool's right edge never moves
                // inside toolBounds.right.
                if (B + d < toolBounds.right) {
                    d = toolBounds.right - B;
                }
            }
            // Every tool gets the same delta, which keeps the regions contiguous.
            for (i = 0; i < N; ++i) {
                T[i].shiftBy(1, d);
            }
        }
        // True once a drag is under way. False while the move is still within the slop.
        return ret;
    }

    /**
     * Initializes key region bounding boxes for current keyboard state.
     *
     * 툴바영역 키들에 대한 초기화 작업을 해준다.
     * 여기서 toolBounds는 툴바 키버튼들 전체 바운더리를 의미한다.
     * @param expand whether the toolbar is expanded.
     */
    public void layout(boolean expand) {

        // bounds must already have a height from updateBounds. k is that height, and both states
        // keep it: expanded uses rows 0..k, collapsed uses k..2k.
        int k =  (int)(bounds.height());

        float toolPadding;
        float scale;
        int keyWidth;

        /** Update tools and accounting for revised bounding box. */
        int N = tools.length;
        expanded = expand;
        if (0 == Conf.orient()) {
            final int nominalHeight = (int) Unit.dpToPx(302.7);
            // Scales sizes by the configured pixel height over a nominal height in dp. Landscape
            // uses its own pair of values.
            scale =  Op.opPortraitHeightPixels / (float) nominalHeight;           // 화면 높이 기준별 배율적용
            // Example: scale 1.0 and width 1080 give 131 * 1080 / 1000 = 141.48, truncated to 141
            // px per tool.
            keyWidth = (int) (131.0f * scale * Conf.width() / 1000.0f);
            // Example: scale 1.0 and width 1080 give 97.2. The int fields below that subtract it
            // are truncated, so right 1080 becomes 982.
            toolPadding = Conf.width() * (scale * 9.0f) / 100.0f;

            // bounds는 툴바 전체.
            if (expand) {
                bounds.top = 0;
                bounds.bottom = k;

            } else {

                bounds.top = k;
                bounds.bottom = bounds.top + k;
            }
        } else {
            final int nominalHeight = (int) Unit.dpToPx(252.0);
            scale =  Op.opLandscapeHeightPixels / (float) nominalHeight;
            keyWidth = (int) (131.0f * scale * Conf.width() / 1000.0f);
            toolPadding = Conf.width() * (scale * 9.0f) / 100.0f;

            if (expand) {
                bounds.top = 0;
                bounds.bottom = k;
            } else {
                bounds.top = k;
                bounds.bottom = bounds.top + k;
            }
        }

        // Measured against the old toolBounds before it is reset. Example: tools[0].left = -40 and
        // toolBounds.left = 20 give scrolled = -60, so the row restarts 60 px left of bounds.left.
        int scrolled = tools[0].left - toolBounds.left;
        toolBounds.set(bounds);   // 기본적으로 가로폭은 화면가로폭 전체이나 여기서는 우측키영역을 제외함.
        toolBounds.right -= toolPadding;
        handleBounds.set(bounds);
        // The handle occupies the toolPadding-wide strip at the right of bounds, the same strip
        // that was taken off toolBounds.
        handleBounds.left = (int) (handleBounds.right - toolPadding);

        /** Initialize default hit area click region. */
        hitArea.left = handleBounds.left;
        hitArea.right = handleBounds.right;
        hitArea.top = toolBounds.top;
        hitArea.bottom = toolBounds.bottom;
        hitArea.width = hitArea.right - hitArea.left;
        hitArea.height = hitArea.bottom - hitArea.top;
        hitArea.pressed = false;

        // Example: a strip height of 120 gives buttons 72 px high.
        int buttonHeight =  (int)((bounds.height() * 0.6f));
        int height = bounds.height();
        // scrolled is read before tools[0] is laid out again, so the first tool keeps its offset
        // from the left edge after the previous layout or drag.
        int x = scrolled;
        for (int i = 0; i < N; ++i) {
            KeyRegion k2 = tools[i];
            k2.pressed = false;
            k2.layout(keyWidth, height, buttonHeight);
            k2.shiftBy(2, bounds.top);  //0이 아닌 bounds.top의 값을 적용해준다.
                // Tools are placed left to right: the first at the start position, and each later
                // one with its left edge on the previous tool's right edge.
                if (i == 0) {
                    k2.dragEdge(1, bounds.left + x);
                }
                else {
                    KeyRegion k1 = tools[i-1];
                    k2.dragEdge(1, k1.right);
               }
        }
        selectedItem = null;

        // The stored order is a single string of names joined by "@". It must split into at least
        // tools.length names, and only labels change, not positions.
        String str = mPrefs.getString("opToolOrder", "error");

        if (!str.equals("error")) {
            toolNames = str.split("@");

            for (int i = 0; i < tools.length; ++i) {
                tools[i].label = toolNames[i];   // 순서별 툴바키 순서 및 이름설정
            }
        }
    }


    /**
     * Same geometry as layout, but without scroll carry-over. It also syncs the NUMBERPAD tool's
     * pressed state with the service when a stored order exists.
     */
    public void layoutTools(boolean expand, boolean animate) {

        int k =  (int)(bounds.height());

        float toolPadding;
        float scale;
        int keyWidth;

        /** Update tools and accounting for revised bounding box. */
        int N = tools.length;
        expanded = expand;
        if (0 == Conf.orient()) {
            final int nominalHeight = (int) Unit.dpToPx(302.7);
            scale =  Op.opPortraitHeightPixels / (float) nominalHeight;           // 화면 높이 기준별 배율적용
            keyWidth = (int) (131.0f * scale * Conf.width() / 1000.0f);
            toolPadding = Conf.width() * (scale * 9.0f) / 100.0f;

            // bounds는 툴바 전체.
            if (expand) {
                bounds.top = 0;
                bounds.bottom = k;

            } else {

                bounds.top = k;
                bounds.bottom = bounds.top + k;
            }
        } else {
            final int nominalHeight = (int) Unit.dpToPx(252.0);
            scale =  Op.opLandscapeHeightPixels / (float) nominalHeight;
            keyWidth = (int) (131.0f * scale * Conf.width() / 1000.0f);
            toolPadding = Conf.width() * (scale * 9.0f) / 100.0f;

            if (expand) {
                bounds.top = 0;
                bounds.bottom = k;
            } else {
                bounds.top = k;
                bounds.bottom = bounds.top + k;
            }
        }
        toolBounds.set(bounds);   // 기본적으로 가로폭은 화면가로폭 전체이나 여기서는 우측키영역을 제외함.
        toolBounds.right -= toolPadding;
        handleBounds.set(bounds);
        handleBounds.left = (int) (handleBounds.right - toolPadding);

        /** Initialize default hit area click region. */
        hitArea.left = handleBounds.left;
        hitArea.right = handleBounds.right;
        hitArea.top = toolBounds.top;
        hitArea.bottom = toolBounds.bottom;
        hitArea.width = hitArea.right - hitArea.left;
        hitArea.height = hitArea.bottom - hitArea.top;
        hitArea.pressed = false;

        int w = 0;
        // Animated layout starts the row at activeCount, otherwise at bounds.left. Unlike
        // layout, no earlier scroll offset is carried over.
        if (animate) {
                   w = activeCount;
              } else {
            w = bounds.left;
        }
        int buttonHeight =  (int)((bounds.height() * 0.6f));
        int height = bounds.height();
        for (int i = 0; i < N; ++i) {
            KeyRegion k2 = tools[i];
            k2.pressed = false;
            k2.layout(keyWidth, height, buttonHeight);
            k2.shiftBy(2, bounds.top);  //0이 아닌 bounds.top의 값을 적용해준다.

                if (i == 0) {
                    k2.dragEdge(1, w);
                }
                else {
                    KeyRegion k1 = tools[i-1];
                    k2.dragEdge(1, k1.right);
                }
        }
        selectedItem = null;

        IService inf = Svc.getInstance();  // 숙주객체 획득
        String str = mPrefs.getString("opToolOrder", "error");

        if (!str.equals("error")) {
            toolNames = str.split("@");

            for (int i = 0; i < tools.length; ++i) {
                tools[i].label = toolNames[i];   // 순서별 툴바키 순서 및 이름설정
                                // Reflects whether tool 2 is shown, so the number pad button looks
                                // pressed while that tool is open.
                                if (tools[i].label.equals("NUMBERPAD")) {
                                    if (inf.isToolShown(2)) {
                                        tools[i].pressed = true;
                                    }
                                    else {
                                        tools[i].pressed = false;
                                    }
                                }
            }
        }
    }

    /**
     * Dereferences selectedItem, so it must be called only while a tool is selected. The item is
     * unpressed when its label is in toolNames.
     */
    void clearSelection(String hold) {
        for (int i = 0; i < toolNames.length; ++i) {
            if (selectedItem.label.equals(toolNames[i])) {
                selectedItem.pressed = false;
            }
        }

    }

    /**
     * Sets the toolbar bounds from the configured side paddings and half of the given height.
     */
    public void updateBounds(int high, boolean animate) {
        bounds.left =  Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
        bounds.top = 0;
        bounds.right = Conf.width() - (Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight);
        // Integer division: high 301 gives a height of 150. A collapsed layout then places the
        // strip at rows 150..300.
        bounds.bottom = high / 2;

    }

    /**
     * Ends a touch: toggles the selected tool on a tap and clears the selection.
     */
    @Override
    public int commitRegion(final String[] label) {

        // Visual release happens first. toggleTool may press the item again when it opens that
        // tool.
        if (selectedItem != null) {
            selectedItem.pressed = false;
        }
        label[0] = null;

        // Only a tap toggles. A drag just ends the scroll.
        if (!moved) {
            /** Process commit action for tap event. */
            if (selectedItem != null) {
                String label3 = "";
                // label3 ends as the selected label when it is in toolNames, otherwise "", which
                // matches no branch in toggleTool.
                for (int i = 0; i < toolNames.length; ++i) {
                    if (selectedItem.label.equals(toolNames[i])) {
                        label3 = toolNames[i];
                    }

                }
                // Runs before selectedItem is cleared below, because most toggleTool branches read
                // and write selectedItem.pressed.
                toggleTool(label3);
            }
        }

        hitArea.pressed = false;
        if (selectedItem != null) {
            selectedItem =  null;
        }
        moved = false;

        return 0;
    }

    @Override
    public KeyRegion[] getRegions() { return tools; }

    /**
     * The configured count, not tools.length. See toolCount.
     */
    int getToolCount() { return toolCount; }

    Rect getBounds() { return bounds; }
    Rect getToolBounds() { return toolBounds; }
    Rect getHandleBounds() { return handleBounds; }
    ExpandButton getHitArea() { return hitArea; }

    // Shows or hides the tool named by the given label.
    void toggleTool(String tool) {
        // The whole dispatch runs inside a catch-all, so an exception from the service ends the
        // toggle silently.
        try {
            IService inf = Svc.getInstance();  // 숙주객체 획득

            // Each label maps to a service tool id: a shown tool is hidden and unpressed,
            // otherwise it is opened and pressed. Every branch except SUNSER needs a non-null
            // selectedItem.
            if (tool.equals("TEXTEDIT")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(0)) {
                        selectedItem.pressed = true;
                        inf.useTool(0);
                    }
                    else {
                         selectedItem.pressed = false;
                        inf.hideTool(0);
                    }
                }
            } else if (tool.equals("CLIPBOARD")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(1)) {
                        selectedItem.pressed = true;
                        inf.useTool(1);    //CLIPBOARD  --- 1
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(1);
                    }
                }
            } else if (tool.equals("NUMBERPAD")) {
                if (selectedItem != null) {
                        if (!inf.isToolShown(2)) {
                            selectedItem.pressed = true;
                            inf.useTool(2);    // NUMPAD  --- 2
                        }
                        else {
                            selectedItem.pressed = false;
                            inf.hideTool(2);
                        }
                }
            } else if (tool.equals("VOICEINPUT")) {
                if (selectedItem != null) {
                        if (!inf.isToolShown(3)) {
                            selectedItem.pressed = true;
                            inf.useTool(3);
                        }
                        else {
                            selectedItem.pressed = false;
                            inf.hideTool(3);
                    }
                }
            } else if (tool.equals("KEYBOARDSELECT")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(5)) {
                        selectedItem.pressed = true;
                        inf.useTool(5);    // KEYBOARDSELECT  --- 5
                    }
                    else {
                         selectedItem.pressed = false;
                         inf.hideTool(5);
                    }
                }
            } else if (tool.equals("THEMESELECT")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(6)) {
                        selectedItem.pressed = true;
                        inf.useTool(6);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(6);
                  }
                }
            } else if (tool.equals("RESIZE")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(7)) {
                        selectedItem.pressed = true;
                        inf.useTool(7);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(7);
                    }
                }
            } else if (tool.equals("ENJOYTEXT")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(8)) {
                        selectedItem.pressed = true;
                        inf.useTool(8);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(8);
                    }
                }

            } else if (tool.equals("SYMBOL")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(11)) {
                        selectedItem.pressed = true;
                        inf.useTool(11);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(11);
                    }
                }

            } else if (tool.equals("EFFECTSETTING")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(13)) {
                        selectedItem.pressed = true;
                        inf.useTool(13);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(13);
                    }
                }

            } else if (tool.equals("UPPERBAR")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(14)) {
                        selectedItem.pressed = true;
                        inf.useTool(14);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(14);
                    }
                }

            } else if (tool.equals("FONTSIZE")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(15)) {
                        selectedItem.pressed = true;
                        inf.useTool(15);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(15);
                    }
                }

            } else if (tool.equals("SETTING")) {
                if (selectedItem != null) {
                    if (!inf.isToolShown(16)) {
                        selectedItem.pressed = true;
                        inf.useTool(16);
                    }
                    else {
                        selectedItem.pressed = false;
                        inf.hideTool(16);
                    }
                }

            } else if (tool.equals("SUNSER")) {
                toolData = null;
                toolData = new HashMap();
                // The map holds the live Rect objects, so later layout or updateBounds calls
                // change the values the service sees.
                toolData.put("mBounds", bounds);
                toolData.put("mToolBounds", toolBounds);
                // Data is stored under id 20 before useTool(20), so it is already in place when
                // the tool opens. This branch never checks or changes press state.
                Svc.getInstance().setToolData(20,toolData);
                Svc.getInstance().useTool(20);
            }
        } catch (Exception e) {
        }
    }

}
