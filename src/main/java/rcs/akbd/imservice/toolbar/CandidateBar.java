/*
 * Lays out up to ten candidate labels as a horizontal row of regions inside a content rectangle,
 * and handles touch on them: select by x on down, drag to scroll when the row overflows, commit on
 * up. Call setBarBounds first to size the bar. Then call layout to place the bar, split off the
 * optional expand area and reset state. Only after that fill it with setComposing or
 * setCandidates, since layout sets count back to 0. selectRegion, acceptsPoint and commitRegion
 * share selected, downX, lastX and scrolling as one gesture's state.
 */
package rcs.akbd.imservice.toolbar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;

import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Unit;

/**
 *<p>
 *候选栏，最多显示10个词条，同时显示正在编辑的composing。
 *候选栏的垂直位置由layout参数指定。
 */
public final class CandidateBar extends TouchRegionHandler {
    
    /** 每次最多显示的词条数（含正在编辑的词） */
    static final int MAX_ITEMS = 10;
    
    /**
     * Fixed pool of regions reused on every fill; only the first count entries hold current labels
     * and positions.
     */
    private KeyRegion[] items = new KeyRegion[MAX_ITEMS];
    /**
     * Number of valid entries in items; set to 0 at the start of each fill and by layout.
     */
    private int count;
    /**
     * List copied from the array most recently passed to setComposing or setCandidates.
     */
    private ArrayList candidates;
    /**
     * Region under the current touch; set by selectRegion and cleared by commitRegion, the next
     * selectRegion, or layout.
     */
    private KeyRegion selected;
    
    private Paint paint;
    /**
     * x at touch down, used to measure drag distance against the slop.
     */
    private int downX;
    /**
     * x of the previous move, used to compute each scroll step.
     */
    private int lastX;
    /**
     * Latched once a drag passes the slop; it stays set until the next down or commit.
     */
    private boolean scrolling;
    
    /** 候选栏显示区域 */
    private Rect barRect;
    /** 候选词条显示区域（与展开按钮无交叉） */
    private Rect contentRect;
    /** 展开按钮显示区域 */
    private Rect expandRect;
    private ExpandButton expandButton;
    
    public CandidateBar(Context ctx) {
        for (int i = 0; i < items.length; i++) {
            items[i] = new KeyRegion();
        }
        candidates = new ArrayList(20);
        barRect = new Rect();
        contentRect = new Rect();
        expandRect = new Rect();
        expandButton = new ExpandButton();
    }

    @Override
    public KeyRegion[] getRegions() {
        return items;
    }

    /** 当前显示的词条个数 */
    public int getCount() {
        return count;
    }

    @Override
    public boolean acceptsPoint(int pointerX) {
        // Scrolling only happens for a gesture that started on an item.
        if (selected == null) return false;
        int mLastX = lastX;  //checkScrollStart后就覆盖掉了
        if (this.checkScrollStart(pointerX)) {
            KeyRegion[] items = this.items;
            int count = this.getCount();
            Rect content = this.contentRect;
            int diff = pointerX - mLastX;
            int left = items[0].left;
            // selected is non-null here, so count is at least 1.
            int right = items[count - 1].right;
            //调整使得左右边都不能越过内容区的左右边界
            if (diff > 0 && left + diff > content.left) {
                diff = content.left - left;
            } else if (diff < 0 && right + diff < content.right) {
                diff = content.right - right;
            }
            //滚动候选栏（1为x方向）
            for (int i = 0; i < count; i++) {
                // Every visible item moves by the same clamped diff, so spacing is preserved.
                items[i].shiftBy(1, diff);
            }
            return true;
        }
        return false;
    }

    /**
     * Records the pointer as lastX. Once scrolling is latched it always returns true; before that
     * it starts a scroll only when the row overflows the content area and the pointer is at least
     * the slop away from downX.
     */
    private boolean checkScrollStart(int pointerX) {
        //要检查是否够了候选栏候选词条的可显示区域范围，
        //否则所有手指都能触发候选栏滚动的假象（虽然也不是x方向滑动就一定是按在候选词条上也是真的）
        lastX = pointerX;
        if (!scrolling) {
            Rect content = this.contentRect;
            KeyRegion[] items = this.items;
            int count = this.count;
            
            if (count == 0) return false;
            //词条未超出内容区时不滚动
            if (content.left <= items[0].left && items[count-1].right <= content.right) {
                return false;
            }
            if (Math.abs(pointerX - downX) < Conf.slop()) {
                return false;
            }
            scrolling = true;
            return true;
        }
        return true;
    }

    @Override
    public boolean selectRegion(String[] logText, int pointerX) {
        // A touch in the expand area, bounds inclusive, presses the button and selects no item.
        if (expandRect.left <= pointerX && pointerX <= expandRect.right) {
            expandButton.pressed = true;
            return false;
        }
        KeyRegion[] items = this.items;
        KeyRegion oldRegion = selected;
        if (oldRegion != null) {
            // A selection still pending from the previous gesture is reported before it is
            // dropped.
            logText[0] = oldRegion.label;  //push old to logText
        }
        if (selected != null) {
            selected.pressed = false;
            selected = null;
        }
        expandButton.pressed = false;
        downX = pointerX;
        lastX = pointerX;
        // Resets gesture state so slop and scroll deltas are measured from this down.
        scrolling = false;
        int count = this.getCount();
        // The first item whose x range contains the pointer wins; its index goes into state for
        // commitRegion to return.
        for (int i = 0; i < count; i++) {
            KeyRegion region = items[i];
            if (region.containsX(pointerX)) {
                selected = region;
                selected.pressed = true;
                selected.state = i;
                return true;
            }
        }
        return false;
    }

    @Override
    public int commitRegion(String[] logText) {
        // Returns the selected item's index, or 0 when nothing is selected.
        int select = 0;
        if (selected != null) {
            select = selected.state;
        }
        // A gesture that turned into a scroll reports no label, but the index is still returned.
        if (!scrolling && selected != null) {
            logText[0] = selected.label;
        }
        expandButton.pressed = false;
        if (selected != null) {
            selected.pressed = false;
            selected = null;
        }
        scrolling = false;
        return select;
    }
    
    /**
     *设置候选栏的区域
     */
    public void setBarBounds(int keyboardHeight, boolean isPort) {
        // Horizontal padding follows the orientation that Conf.isPort() reports.
        barRect.left = Conf.isPort() ? Op.opPortraitPaddingLeft : Op.opLandscapePaddingLeft;
        barRect.top = 0;
        barRect.right = Conf.width() - (
                Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight);
        // Height is half the keyboard height; layout later decides the vertical position.
        barRect.bottom = keyboardHeight/2;
    }
    
    /**
     *设置候选栏使用字体格式
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }
    
    /**
     *设置正在编辑的sequence，并将其显示在候选词实域首位
     *@param sequence 正在编辑的词
     *@param others 其它候选词
     */
    public void setComposing(String sequence, String[] others) {
        this.count = 0;
        // Any missing input leaves count at 0, so nothing is shown.
        if (sequence == null || others == null || others.length == 0 || this.paint == null) {
            return;
        }
        this.candidates = new ArrayList(Arrays.asList(others));
        KeyRegion[] items = this.getRegions();
        // Null entries in others are skipped without using a slot.
        int len = Math.min(items.length - 1, others.length);//首位被sequence占用
        Rect content = this.contentRect;
        int itemH = content.height();
        // Each item is at least one tenth of the content width, and its label width gets padding
        // of 60% of the height. Example: width 1000 and height 100 give itemW 100 and pad 60, so a
        // 30px label takes 100 and an 80px label takes 140.
        int itemW = content.width() / MAX_ITEMS;
        int pad = (int)(itemH*0.6f);
        int index = 0;
        
        //shiftBy/dragEdge的第一个参数：1为x方向，2为y方向
        KeyRegion kr0 = items[index];
        kr0.label = sequence;
        kr0.layout(Math.max(itemW, pad + (int)paint.measureText(kr0.label)), itemH, pad);
        kr0.shiftBy(2, content.top);
        kr0.shiftBy(1, content.left);
        index += 1;

        for (int i = 0; i < len; i++) {
            String candiX = others[i];
            if (candiX == null) continue;
            int width = pad + (int)paint.measureText(candiX);
            width = Math.max(width, itemW);
            KeyRegion kRegion = items[index];
            kRegion.label = candiX;
            kRegion.layout(width, itemH, pad);
            kRegion.shiftBy(2, content.top);
            // Each item after the first is placed against the previous item's right edge, forming
            // a row that may run past the content area.
            kRegion.dragEdge(1, items[index-1].right);
            index += 1;
        }
        // count covers the sequence plus the non-null candidates that were placed.
        this.count = index;
    }
    
    /**
     *设置候选词数据，不含编辑中的sequence
     */
    public void setCandidates(String[] candidates) {
        this.count = 0;
        if (candidates == null || candidates.length == 0 || this.paint == null) {
            return;
        }
        this.candidates = new ArrayList(Arrays.asList(candidates));
        //collect regions
        KeyRegion[] items = this.getRegions();
        // Without a composing word, all ten slots are available.
        int len = Math.min(items.length, candidates.length);
        Rect content = this.contentRect;
        int height = content.height();
        int width = content.width()/MAX_ITEMS;
        int padding = (int)(content.height()*0.6f);
        int index = 0;
        for (int i = 0 ; i < len; i++) {
            String candiX = candidates[i];
            if (candiX == null) continue;
            int diff = padding + (int)paint.measureText(candiX);
            diff = Math.max(diff, width);
            KeyRegion kRegion = items[index];
            kRegion.label = candiX;
            kRegion.layout(diff, height, padding);
            kRegion.shiftBy(2, content.top);
            // The first placed item starts at content.left, and the rest chain to its right.
            if (index == 0) {
                kRegion.shiftBy(1, content.left);
            } else {
                kRegion.dragEdge(1, items[index-1].right);
            }
            index += 1;
        }
        this.count = index;
    }
    
    /**
     *重新布局，需求条件有二：
     *<br>a.是否放在顶部
     *<br>b.是否显示展开键
     *<br><font color="red">需主动调用此方法以设置是否显示展开键。</font>
     */
    public void layout(boolean shouldOnTop, boolean expanded) {
        expandButton.visible = expanded;
        int barHeight = barRect.height(); 
        // The bar height is kept. Placing it at the bottom sets top to that height, so for a 100px
        // bar it spans 100 to 200.
        if (shouldOnTop) {  //candidate bar's location
            barRect.top = 0;
            barRect.bottom = barHeight;
        } else {
            barRect.top = barHeight;
            barRect.bottom = barRect.top + barHeight;
        }
        contentRect.set(barRect);
        
        if (expandButton.visible) {
            // The expand area is 45dp at the bar's right edge, and the content area shrinks by the
            // same width.
            contentRect.right -= Unit.dpToPx(45);
            expandRect.set(barRect);
            expandRect.left = expandRect.right - Unit.dpToPx(45);
        } else {
            // An empty rect keeps the expand area out of content and hit tests.
            expandRect.setEmpty();
        }
         
        //reset tags
        int count = items.length;
        for (int i = 0; i < count; i++) {
            items[i].pressed = false;
        }
        //reset expand button
        if (expandButton.visible) {
            // The button is 28×20dp, centered in the expand area.
            expandButton.left = expandRect.centerX() - Unit.dpToPx(28)/2;
            expandButton.right = expandButton.left + Unit.dpToPx(28);
            expandButton.top = expandRect.centerY() - Unit.dpToPx(20)/2;
            expandButton.bottom = expandButton.top + Unit.dpToPx(20);
            expandButton.width = expandButton.right - expandButton.left;
            expandButton.height = expandButton.bottom - expandButton.top;
        }
        expandButton.pressed = false;
        //reset others
        selected = null;
        // Old item positions no longer match the new content rect, so a fill must follow.
        this.count = 0;
        downX = lastX = 0;
        scrolling = false;
    }

    /**
     * 候选栏背景区域（需要外部使用）
     */
    Rect getBarRect() {
        return barRect;
    }
    
    /**
     * 候选栏内容显示区域（需要外部使用）
     */
    Rect getContentRect() {
        return contentRect;
    }
    
    /**
     * 展示候选词的右边展开键区域（需要外部使用）
     */
    Rect getExpandRect() {
        return expandRect;
    }
    
    /**
     *获得候选词展开Button（需要外部使用）
     */
    public ExpandButton getExpandButton() {
        return expandButton;
    }
}
