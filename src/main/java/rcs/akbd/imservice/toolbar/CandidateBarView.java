/*
 * Draws the keyboard's upper strip as a stack of rows: a number row, a suggestion row, a tool row,
 * or a combined suggestion/tool panel, with barType choosing the layout. setBarType picks barType
 * from flag bits and the Op options, the setters supply the bar objects, and updateHeight sets
 * fullHeight. onDraw then paints the chosen rows into an offscreen bitmap and copies it to the
 * screen. The draw methods also record the scrollable row's regions, visible rectangle and content
 * edges. dispatchTouchEvent reads those to start a horizontal fling, and computeScroll then moves
 * the regions frame by frame, so a row must have been drawn before swiping does anything.
 */
package rcs.akbd.imservice.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.HashMap;

import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.inf.ITool.OnToolShowHideListener;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

/**
 * 候选条容器，绘制数字候选条、候选条和工具条
 */
public final class CandidateBarView extends View{

    /** 不显示候选条 */
    public static final int TYPE_NONE = 0;

    /** 显示数字候选条、候选工具条 */
    public static final int TYPE_NUMBER_SUGGEST_TOOL = 0x01;

    /** 显示数字候选条、候选栏 */
    public static final int TYPE_NUMBER_SUGGEST = 0x02;

    /** 显示数字候选条、工具条 */
    public static final int TYPE_NUMBER_TOOL = 0x03;

    /** 显示候选栏 */
    public static final int TYPE_SUGGEST = 0x04;

    /** 显示工具条 */
    public static final int TYPE_TOOL = 0x05;

    /** 显示数字候选条 */
    public static final int TYPE_NUMBER = 0x06;

    
    /** 显示候选和工具条 */
    public static final int TYPE_SUGGEST_TOOL=0x07;
    
    /**
     * Maps each tool name, the same strings stored in toolOrder, to its theme drawable. onDraw
     * rebuilds it on every draw through initToolDrawables, so it always holds the current
     * ThemeResources drawables. It is a raw map, so the draw code casts each value to Drawable.
     */
    private HashMap toolDrawables=new HashMap();

    /** 不处理滑动 */
    public boolean canScroll() {
        // Always returns false, whatever the fling code below does with the content.
        return false;
    }

    /**
     * downX is the x of the last ACTION_DOWN. xVelocity is the x velocity from the last ACTION_UP,
     * in pixels per second because the tracker is computed with units of 1000.
     */
    private float downX, xVelocity;

    /** 当前显示的内容区域 */
    Rect visibleRect;

    /** 滑动的右边界 */
    int rightEdge;

    /** 按下时内容的左右边界，当前内容的左右边界 */
    float scrollStartLeft, scrollStartRight, contentLeft, contentRight;

    /** 当前条目，上次绘制的工具条目 */
    KeyRegion[] items, lastItems;

    /**
     * 可滚动的条目数
     */
    int visibleCount;

    float scaleFactor;

    /**
     * Y of the last ACTION_DOWN, truncated to int. ACTION_UP only considers a fling when this lies
     * strictly between visibleRect's top and bottom.
     */
    int downY;

    /**
     * 工具条按钮出现顺序
     */
    private String[] toolOrder;

    /**
     * When true, drawNumberBar permanently replaces each number key's label through setLabel with
     * the symbol at the same index of its ten-entry list. That needs the number row to have at
     * most ten regions.
     */
    private boolean fillSymbols = false;

    /** 已经滚动的像素数 */
    private int scrollOffset = 0;

    /**
     * A new scroller is created on every ACTION_DOWN, which drops any fling in progress. While it
     * exists and is not finished, onDraw keeps invalidating and uses a hardware layer.
     */
    private OverScroller scroller;
    /**
     * Obtained on ACTION_DOWN and fed on ACTION_MOVE. It is recycled and set to null on the
     * ACTION_UP paths, so a MOVE needs a preceding DOWN.
     */
    private VelocityTracker velocityTracker;

    /**
     * Created once with this view and handed out unchanged by getOnToolShowHideListener.
     */
    private OnToolShowHideListener showHideListener = new ToolVisibilityListener(
            this);

   

    /** 虚拟键盘上部区域整体高度，包括整个状态条 */
    private int fullHeight = 0;

    /** 用于分派touch事件 */
    private OnTouchListener touchListener = null;

    /** 候选条 */
    private CandidateBar suggestBar = null;

    /** 数字候选 */
    private DigitRegionHandler numberBar = null;

    /** 工具条 */
    private ToolbarLayout toolBar = null;

    /** 候选工具条 */
    private ToolbarPanel suggestToolBar = null;

    /** 候选条部件类型 */
    private int barType = TYPE_NONE;

    /**
     * Offscreen bitmap of Conf.width() by fullHeight, created lazily in onDraw. reset and
     * resetPaints recycle it, so the next draw allocates it again at the current height; until
     * then it keeps its old size.
     */
    private Bitmap buffer = null;

    /**
     * Canvas wrapping buffer; every draw method paints here, never on the view's canvas.
     */
    private Canvas bufferCanvas;

    /** 用于完全擦除内容 */
    private Paint clearPaint = new Paint();

    /** 候选条数字候选条文本Paint */
    private Paint suggestLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG), numberLabelPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG), toolLabelPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);

    /**
     * Default shared preferences of the service context; onDraw reads the "opToolOrder" key from
     * it on every frame.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    /**
     * Only sets up preference access. Paint sizes come from resetPaints, height from updateHeight
     * and the bars from the setters, and onDraw draws nothing until barType is not TYPE_NONE and
     * the suggestion, number and tool bars are all set.
     */
    public CandidateBarView(Context context) {
        super(context);

        prefs = PreferenceManager.getDefaultSharedPreferences(Svc
                .getContext());
        prefsEditor = prefs.edit();
    }
    
    /**
     * Clears and refills the name-to-drawable map. Each tool name owns one shared Drawable
     * instance, so drawToolBar and drawSuggestToolBar overwrite its state and bounds for every
     * region drawn.
     */
    private void initToolDrawables(){
        toolDrawables.clear();
        toolDrawables.put("TEXTEDIT", ThemeResources.toolbarMoveCursor);
        toolDrawables.put("CLIPBOARD", ThemeResources.toolbarInputClip);
        toolDrawables.put("NUMBERPAD", ThemeResources.toolbarSetNumpad);
        toolDrawables.put("VOICEINPUT", ThemeResources.toolbarInputVoice);
        toolDrawables.put("KEYBOARDSELECT", ThemeResources.toolbarSetPad);
        toolDrawables.put("THEMESELECT", ThemeResources.toolbarSetTheme);
        toolDrawables.put("RESIZE", ThemeResources.toolbarSetResize);
        toolDrawables.put("ENJOYTEXT", ThemeResources.toolbarEditAutotext);
        toolDrawables.put("SYMBOL", ThemeResources.toolbarEditSymbol);
        toolDrawables.put("EFFECTSETTING", ThemeResources.toolbarSetEffect);
        toolDrawables.put("UPPERBAR", ThemeResources.toolbarSetBar);
        toolDrawables.put("FONTSIZE", ThemeResources.toolbarSetFontsize);
        toolDrawables.put("SETTING", ThemeResources.toolbarSetting);
        toolDrawables.put("SUNSER", ThemeResources.toolbarEditOrder);
    }

    /**
     * Hit-tests by y only; x is ignored. Both edges are inclusive, so a y on a shared edge goes to
     * the bar checked first. For example, in TYPE_NUMBER_TOOL with the tool bar spanning 60 to 120
     * and the number bar ending at 60, y = 60 returns the tool bar. It returns null for TYPE_NONE
     * or a y outside every row, and the bars the current type uses must already be set.
     */
    public TouchRegionHandler barAt(int x, int y) {
        // 按y坐标来确定按中哪个条
        if (barType == TYPE_NUMBER_SUGGEST_TOOL) {
            if (suggestToolBar.getPanelRect().top <= y
                    && y <= suggestToolBar.getPanelRect().bottom)
                return suggestToolBar;
            else if (numberBar.getBounds().top <= y
                    && y <= numberBar.getBounds().bottom)
                return numberBar;
            else
                return null;
        } else if (barType == TYPE_NUMBER_SUGGEST) {
            if (suggestBar.getBarRect().top <= y
                    && y <= suggestBar.getBarRect().bottom)
                return suggestBar;
            else if (numberBar.getBounds().top <= y
                    && y <= numberBar.getBounds().bottom)
                return numberBar;
            else
                return null;
        } else if (barType == TYPE_NUMBER_TOOL) {
            if (toolBar.getBounds().top <= y && y <= toolBar.getBounds().bottom)
                return toolBar;
            else if (numberBar.getBounds().top <= y
                    && y <= numberBar.getBounds().bottom)
                return numberBar;
            else
                return null;
        }
        else if (barType == TYPE_SUGGEST_TOOL) {
            if (suggestToolBar.getPanelRect().top <= y
                    && y <= suggestToolBar.getPanelRect().bottom)
                return suggestToolBar;
            else
                return null;
        } else if (barType == TYPE_NUMBER) {
            if (numberBar.getBounds().top <= y
                    && y <= numberBar.getBounds().bottom)
                return numberBar;
            else
                return null;
        } else if (barType == TYPE_SUGGEST) {
            if (suggestBar.getBarRect().top <= y
                    && y <= suggestBar.getBarRect().bottom)
                return suggestBar;
            else
                return null;
        } else if (barType == TYPE_TOOL) {
            if (toolBar.getBounds().top <= y && y <= toolBar.getBounds().bottom)
                return toolBar;
            else
                return null;
        } else {
            return null;
        }
    }

    /** 清理 */
    public void reset() {
        // Returns the view to TYPE_NONE with no bars or listener, so onDraw returns at its first
        // type check until new bars and a type are supplied.
        fullHeight = 0;
        touchListener = null;
        suggestBar = null;
        toolBar = null;
        suggestToolBar = null;
        numberBar = null;
        barType = TYPE_NONE;

        // Recycling frees the bitmap's pixels; the null makes onDraw allocate a fresh one.
        if (buffer != null) {
            buffer.recycle();
            buffer = null;
        }

        bufferCanvas = null;
        clearPaint = null;
        numberLabelPaint = null;
        suggestLabelPaint = null;

        // Also drops the view's drawing cache so no old frame stays cached.
        destroyDrawingCache();
    }

    /** 
     * 更新虚拟键盘高度
     */
    public void updateHeight() {
        // fullHeight is Op's height value for the current orientation divided by a constant and
        // truncated. For example, portrait 1920 gives 1920 / 3.880769 = 494.7, so 494; landscape
        // 1080 gives 1080 / 4.2 = 257.1, so 257. requestLayout makes onMeasure report the new
        // height.
        if (Conf.isPort())
            fullHeight = (int) (Op.opPortraitHeightPixels / 3.880769);
        else
            fullHeight = (int) (Op.opLandscapeHeightPixels / 4.2);

        requestLayout();
    }

    /**
     * Prepares all paints for a new layout or theme and recycles the buffer. clearPaint gets the
     * CLEAR transfer mode, so rectangles drawn with it erase pixels to transparent. All labels are
     * centred horizontally. Portrait uses 18.5 dp for suggestion and tool text and 22 dp for
     * numbers; landscape uses 17 dp for all three. Each size has Op.opFontSize dp added.
     */
    @SuppressLint("NewApi")
    public void resetPaints() {
        if (buffer != null) {
            buffer.recycle();
            buffer = null;
            bufferCanvas = null;
        }

        // setBackground exists from API 16; older systems take the equivalent
        // setBackgroundDrawable call.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(null);
        } else
            setBackgroundDrawable(null);

        if (Conf.isPort()) {
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            suggestLabelPaint.setTextAlign(Paint.Align.CENTER);
            suggestLabelPaint.setTextSize(Unit.dpToPx(18.5f)
                                    + Unit.dpToPx(Op.opFontSize));
            toolLabelPaint.setTextAlign(Paint.Align.CENTER);
            toolLabelPaint.setTextSize(Unit.dpToPx(18.5f)
                    + Unit.dpToPx(Op.opFontSize));

            numberLabelPaint.setTextAlign(Paint.Align.CENTER);
            numberLabelPaint.setTextSize(Unit.dpToPx(22)
                                    + Unit.dpToPx(Op.opFontSize));
        } else {
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            suggestLabelPaint.setTextAlign(Paint.Align.CENTER);
            suggestLabelPaint.setTextSize(Unit.dpToPx(17)
                                    + Unit.dpToPx(Op.opFontSize));
            toolLabelPaint.setTextAlign(Paint.Align.CENTER);
            toolLabelPaint.setTextSize(Unit.dpToPx(17)
                    + Unit.dpToPx(Op.opFontSize));

            numberLabelPaint.setTextAlign(Paint.Align.CENTER);
            numberLabelPaint.setTextSize(Unit.dpToPx(17)
                                    + Unit.dpToPx(Op.opFontSize));
        }
    }

    /**
     * Runs during each draw to move the scrollable regions by the scroller's progress. delta is
     * the change in the scroller's x since the previous frame. It is clamped so the content's left
     * edge never passes visibleRect.left and its right edge never passes visibleRect.right. For
     * example, with contentLeft -30, visible left 0 and delta 50, delta becomes 30 and the first
     * item stops flush at the left. scrollOffset starts at 0 on ACTION_DOWN, so the first delta
     * after a fling includes the fling's start x.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (items != null && scroller != null) {
            scroller.computeScrollOffset();

            int curX = scroller.getCurrX();
            int delta = curX - scrollOffset;

            // The content edges come from the last draw method that ran, so the clamp uses the
            // positions drawn in the previous frame.
            int left = (int) contentLeft, right = (int) contentRight;

            // 实现边界保护
            if (delta > 0 && left + delta > visibleRect.left) {
                delta = visibleRect.left - left;
                Log.d("", "dana 1" + delta);
            } else if (delta < 0 && right + delta < visibleRect.right) {
                delta = visibleRect.right - right;
                Log.d("", "dana 2 " + visibleRect.right + " - " + right
                        + " = " + delta);
            }

            // Regions shift only while the scroller is still running; scrollOffset still advances
            // so the next delta stays relative.
            if (!scroller.isFinished())
                for (int i = 0; i < items.length; i++) {
                    items[i].shiftBy(1, delta);
                }

            scrollOffset = scroller.getCurrX();
        }
    }

    /**
     * Reapplies the same orientation-dependent sizes as resetPaints, for a font-size change. It
     * leaves alignment, the clear mode and the buffer untouched.
     */
    public void updateTextSizes() {
        if (Conf.isPort()) {
            suggestLabelPaint.setTextSize(Unit.dpToPx(18.5f)
                    + Unit.dpToPx(Op.opFontSize));
            toolLabelPaint.setTextSize(Unit.dpToPx(18.5f)
                    + Unit.dpToPx(Op.opFontSize));
            numberLabelPaint.setTextSize(Unit.dpToPx(22)
                    + Unit.dpToPx(Op.opFontSize));
        } else {
            suggestLabelPaint.setTextSize(Unit.dpToPx(17)
                    + Unit.dpToPx(Op.opFontSize));
            toolLabelPaint.setTextSize(Unit.dpToPx(17)
                    + Unit.dpToPx(Op.opFontSize));
            numberLabelPaint.setTextSize(Unit.dpToPx(17)
                    + Unit.dpToPx(Op.opFontSize));
        }
    }

    /**
     * Tracks swipes over the scrollable row and may start a fling, but never consumes an event.
     * Every path, including early returns and the exception path, forwards the event once to
     * touchListener with a null view, or to super when no listener is set, and returns that
     * result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        // A new gesture resets the fling state: a fresh scroller at offset 0 and a fresh tracker.
        // It also records where the content's edges sat when the finger went down.
        case MotionEvent.ACTION_DOWN:
            scroller = null;
            scrollOffset = 0;

            // A tracker left over from a gesture that ended without ACTION_UP is released before a
            // new one is obtained.
            if (velocityTracker != null)
                velocityTracker.recycle();
            velocityTracker = VelocityTracker.obtain();
            scroller = new OverScroller(Svc.getContext());
            velocityTracker.addMovement(event);

            downX = event.getX();
            downY = (int) event.getY();

            scrollStartLeft = contentLeft;
            scrollStartRight = contentRight;

            break;
        case MotionEvent.ACTION_UP:
            // 检测有无元素跑到最后
            try {
                // Velocity is computed in pixels per second and capped at the platform's maximum
                // fling velocity.
                velocityTracker.computeCurrentVelocity(
                        1000,
                        ViewConfiguration.get(Svc.getContext())
                                .getScaledMaximumFlingVelocity());

                xVelocity = velocityTracker.getXVelocity();

                // With no regions drawn yet there is nothing to scroll, so the tracker is released
                // and the event is forwarded right away.
                if (items == null || items.length == 0) {
                    velocityTracker.recycle();
                    velocityTracker = null;

                    if (touchListener != null)
                        return touchListener.onTouch(null, event);
                    else
                        return super.dispatchTouchEvent(event);
                }

                int lastRight = items[items.length - 1].right;

                // If the last region's right edge sits exactly on the visible right edge, the
                // content is treated as scrolled to its end and no fling starts.
                if (visibleRect.right - lastRight == 0) {
                    velocityTracker.recycle();
                    velocityTracker = null;

                    if (touchListener != null)
                        return touchListener.onTouch(null, event);
                    else
                        return super.dispatchTouchEvent(event);
                }

                // 处理点击事件在滑动宽度范围内的事件
                if (downY > visibleRect.top && downY < visibleRect.bottom) {
                    // The finger must travel more than half the first region's width; with 120 px
                    // regions that is more than 60 px.
                    if (Math.abs(downX - event.getX()) > items[0].width / 2) {
                        int contentWidth = 0;

                        // contentWidth is the span from the first region to the last scrollable
                        // one, and it stays 0 when visibleCount is 0 or 1. If the visible rect is
                        // wider than that span, for example 1000 px against 800 px, nothing can
                        // scroll, so the gesture ends with a redraw.
                        if (visibleCount > 1)
                            contentWidth = items[visibleCount - 1].right
                                    - items[0].left;

                        if (visibleRect.width() > contentWidth) {
                            velocityTracker.recycle();
                            velocityTracker = null;

                            this.postInvalidate();
                            break;
                        }

                        // A fling starts only above the platform's minimum fling velocity. Below
                        // it, a long drag just releases the tracker and redraws.
                        if (Math
                                .abs((int) velocityTracker
                                        .getXVelocity()) > ViewConfiguration
                                .get(Svc.getContext())
                                .getScaledMinimumFlingVelocity()) {
                            // 向右移动，即手指向右扫
                            if ((int) xVelocity > 0) {
                                // The four terms cancel, so val is 0 up to float rounding and the
                                // fling starts at x 0. The upper bound works out to
                                // visibleRect.left minus contentLeft. For example, contentLeft
                                // -200 and visible left 10 allow up to 210 px, the distance the
                                // content can move right before its left edge meets the visible
                                // left.
                                float val = Math.abs(scrollStartLeft)
                                        - (event.getX() - downX)
                                        - Math.abs(scrollStartLeft)
                                        + (event.getX() - downX);

                                scroller.fling(
                                        (int) val,
                                        0,
                                        (int) xVelocity,
                                        0,
                                        (int) val,
                                        (int) (contentRight
                                                - contentLeft
                                                - (contentRight - val))
                                                + (int) visibleRect.left, 0, 0,
                                        0, 0);
                            }
                            // 向左移动，即手指向左扫
                            else {
                                // The start is contentLeft plus the drag distance plus the
                                // absolute content left at touch-down, less a third of the first
                                // region's width and less the visible left. For example, 0 + 300 +
                                // 0 - 40 - 0 = 260 for a 300 px left drag with 120 px regions. The
                                // bounds are derived from contentRight, contentLeft and rightEdge.
                                float val = contentLeft + (downX - event.getX())
                                        + Math.abs(scrollStartLeft)
                                        - items[0].width / 3
                                        - (int) visibleRect.left;

                                scroller.fling((int) val, 0, (int) xVelocity, 0,
                                        (int) (val - contentRight),
                                        (int) (contentRight
                                                - contentLeft - (val + rightEdge)), 0, 0,
                                        0, 0);

                            }
                        }

                        // After a qualifying swipe the tracker is released and a redraw is posted;
                        // the redraw drives computeScroll.
                        velocityTracker.recycle();
                        velocityTracker = null;

                        this.postInvalidate();
                    }
                }

            } catch (Exception ex) {
                // Any failure while computing the fling drops the tracker, and the event still
                // reaches the forwarding step below.
                velocityTracker.recycle();
                velocityTracker = null;
            }

            break;

        case MotionEvent.ACTION_MOVE:
            // Each move is added so the velocity at ACTION_UP reflects the whole drag.
            velocityTracker.addMovement(event);
            break;

        default:
            break;
        }

        // The listener is given null as its view argument, and its result becomes this method's
        // result.
        if (touchListener != null)
            return touchListener.onTouch(null, event);
        else
            return super.dispatchTouchEvent(event);
    }

    /**
     * Resets all three label paints to the platform's default typeface.
     */
    void applyDefaultTypeface() {
        suggestLabelPaint.setTypeface(Typeface.DEFAULT);
        numberLabelPaint.setTypeface(Typeface.DEFAULT);
        toolLabelPaint.setTypeface(Typeface.DEFAULT);
    }

    public boolean isNumberSuggest() {
        return barType == TYPE_NUMBER_SUGGEST;
    }

    public boolean isNumberTool() {
        return barType == TYPE_NUMBER_TOOL;
    }

    /** 虚拟键盘上部区域矩形 */
    public Rect getBounds() {
        // Returns a new rectangle on each call: full keyboard width by fullHeight, origin at the
        // top-left.
        return new Rect(0, 0, Conf.width(), fullHeight);
    }

    /**
     * Maps the layout to a height. With fullHeight 494: number+suggestion+tool and number+tool
     * give 247, number+suggestion gives 0, tool and suggestion+tool give 494, suggestion-only and
     * number-only give 247, and none gives 494.
     */
    public int getCandiViewHeight() {
        int candiViewHeight = 0;
        if (barType == TYPE_NUMBER_SUGGEST_TOOL
                || barType == TYPE_NUMBER_TOOL)
            candiViewHeight = fullHeight / 2;
        else if (barType == TYPE_NUMBER_SUGGEST)
            candiViewHeight = 0;
        else if (barType == TYPE_TOOL || barType == TYPE_SUGGEST_TOOL)
            candiViewHeight = fullHeight;
        else if (barType == TYPE_SUGGEST || barType == TYPE_NUMBER)
            candiViewHeight = fullHeight / 2;
        else if (barType == TYPE_NONE)
            candiViewHeight = fullHeight;
        return candiViewHeight;
    }

    public int getFullHeight() {
        return fullHeight;
    }

    /** 隐藏开销 */
    public int getHiddenHeight() {
        // Two-row layouts hide nothing, one-row layouts hide half, and no bar hides all. With
        // getShownHeight the two sum to fullHeight, except that an odd height loses a pixel in
        // one-row layouts: 257 gives 128 + 128.
        int hiddenHeight = 0;
        if (barType == TYPE_NUMBER_SUGGEST_TOOL
                || barType == TYPE_NUMBER_SUGGEST || barType == TYPE_NUMBER_TOOL)
            hiddenHeight = 0;
        else if (barType == TYPE_NUMBER || barType == TYPE_SUGGEST
                || barType == TYPE_TOOL || barType == TYPE_SUGGEST_TOOL)
            hiddenHeight = fullHeight / 2;
        else
            hiddenHeight = fullHeight;
        return hiddenHeight;
    }

    /**
     * 获取工具条显示隐藏监听器
     */
    public OnToolShowHideListener getOnToolShowHideListener() {
        // Always returns the same instance built at construction.
        return showHideListener;
    }

    public Paint getSgtLblPaint() {
        return suggestLabelPaint;
    }

    public Paint getSgtToolLblPaint() {
        return toolLabelPaint;
    }

    /** 显示开销 */
    public int getShownHeight() {
        // Two-row layouts show the full height, one-row layouts half, and no bar shows nothing.
        // This complements getHiddenHeight.
        int shownHeight = 0;
        if (barType == TYPE_NUMBER_SUGGEST_TOOL
                || barType == TYPE_NUMBER_SUGGEST || barType == TYPE_NUMBER_TOOL)
            shownHeight = fullHeight;
        else if (barType == TYPE_NUMBER || barType == TYPE_SUGGEST
                || barType == TYPE_TOOL || barType == TYPE_SUGGEST_TOOL)
            shownHeight = fullHeight / 2;
        else
            shownHeight = 0;
        return shownHeight;
    }

    /** 候选条类型 */
    public int getmShowType() {
        return barType;
    }

    public boolean isNumberSuggestTool() {
        return barType == TYPE_NUMBER_SUGGEST_TOOL;
    }

    /**
     * Draws the suggestion row into the buffer. It also publishes items, visibleRect, rightEdge
     * and visibleCount, which the touch and scroll code read as the current scrollable row. The
     * bar must have at least one region, because the content edges are read from the first and
     * last.
     */
    void drawSuggestBar() {
        CandidateBar bar = suggestBar;
        ExpandButton button = bar.getExpandButton();
        visibleRect = bar.getContentRect();
        rightEdge = visibleRect.right;
        items = null;
        items = bar.getRegions();
        int count = bar.getCount();
        visibleCount = count;
        Rect extraRect = bar.getExpandRect();

        Canvas c = bufferCanvas;
        Drawable activateBg = ThemeResources.candiBgSuggestBar, preActiBg = ThemeResources.candiBgSuggestPre, dividerBg = ThemeResources.candiBgDivider, expendedBg = ThemeResources.candiIcExpand;
        Paint clearPt = clearPaint;
        Paint labelPt = suggestLabelPaint;
        int norColor = ThemeResources.candiLabelNorColor, prsColor = ThemeResources.candiLabelPreColor;

        // In one-row layouts the top half is erased to transparent first; layouts with the number
        // row skip this step.
        if (barType != TYPE_NUMBER_SUGGEST_TOOL
                && barType != TYPE_NUMBER_SUGGEST
                && barType != TYPE_NUMBER_TOOL) {
            c.drawRect(0, 0, Conf.width(), fullHeight / 2, clearPt);
        }

        // 初始化
        contentLeft = items[0].left;
        contentRight = items[items.length - 1].right;

        // 画背景
        c.save();
        c.translate(0, visibleRect.top);
        activateBg.setBounds(0, 0, Conf.width(), visibleRect.height() + 1);
        activateBg.draw(c);
        c.restore();

        c.save();
        // The clip cuts regions that are partly scrolled out of the bar rectangle at its edges.
        c.clipRect(bar.getBarRect());

        for (int i = 0; i < count; i++) {
            KeyRegion item = items[i];

            // Only regions wholly outside the visible rect are skipped; one that touches an edge
            // is still drawn.
            if (item.right < visibleRect.left
                    || visibleRect.right < item.left)
                continue;

            // 画选中背景
            if (item.pressed) {
                c.save();
                c.translate(item.innerLeft, item.innerTop);
                preActiBg.setBounds(0, 0, item.innerWidth, item.innerHeight);
                preActiBg.draw(c);
                c.restore();
            }

            // 画左分隔Left divider
            if (i != 0) {
                c.save();
                c.translate(item.left, item.centerY - item.dividerHeight / 2);
                dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                dividerBg.draw(c);
                c.restore();
            }

            // 画右分隔Right divider
            if (i != count - 1) {
                c.save();
                c.translate(item.right - item.strokeWidth,
                        item.centerY - item.dividerHeight / 2);
                dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                dividerBg.draw(c);
                c.restore();
            }

            // 画文本
            if (item.label != null && item.label.length() != 0) {
                if (item.pressed)
                    labelPt.setColor(prsColor);
                else
                    labelPt.setColor(norColor);

                // The baseline is centerY moved down by half of (text size minus descent). Example:
                // size 40 px and descent 10 px put it 15 px below centerY.
                c.drawText(item.label, item.centerX,
                        item.centerY + (labelPt.getTextSize() - labelPt.descent())
                                / 2, labelPt);
            }
        }

        c.restore();

        // The expand button's area first gets the row background, then the icon, whose drawable
        // state follows the button's pressed state.
        if (button.visible) {
            // 画扩展按钮背景
            c.save();
            c.translate(extraRect.left, extraRect.top);
            activateBg.setBounds(0, 0, extraRect.width(), extraRect.height());
            activateBg.draw(c);
            c.restore();

            // 画扩展按钮图标
            c.save();
            c.translate(button.left, button.top);
            expendedBg.setBounds(0, 0, button.width, button.height);
            expendedBg.setState(button.drawableState());
            expendedBg.draw(c);
            c.restore();
        }
    }

    /**
     * Draws the number row. Unlike the other rows, it reads its regions into a local and never
     * touches items, visibleRect or the content edges, so touch scrolling never moves it. Every
     * region is visited, not a count from the bar.
     */
    void drawNumberBar() {
        Canvas c = bufferCanvas;
        DigitRegionHandler bar = numberBar;
        Rect bounds = bar.getBounds();
        KeyRegion[] items = bar.getRegions();
        int count = items.length;

        Paint clearPt = clearPaint;
        Paint labelPt = numberLabelPaint;
        Drawable numBg = ThemeResources.candiBgNumberBar, preNumBg = ThemeResources.candiBgSuggestPre, dividerBg = ThemeResources.candiBgDivider;
        int norColor = ThemeResources.candiLabelNorColor, prsColor = ThemeResources.candiLabelPreColor;

        if (barType != TYPE_NUMBER_SUGGEST_TOOL
                && barType != TYPE_NUMBER_SUGGEST
                && barType != TYPE_NUMBER_TOOL)
            c.drawRect(0, 0, Conf.width(), fullHeight / 2, clearPt);

        // 画背景
        c.save();
        c.translate(0, bounds.top);
        numBg.setBounds(0, 0, Conf.width(), bounds.height() + 1);
        numBg.draw(c);
        c.restore();

        c.save();
        c.clipRect(bar.getBounds());

        // Symbols matched to number keys by position; index 0 gets "!".
        String labels[] = { "!", "@", "#", "$", "%", "^", "&", "*", "(", ")" };
        for (int i = 0; i < count; i++) {
            KeyRegion item = items[i];

            // The label is replaced before the visibility test, so regions outside the bounds are
            // relabelled too.
            if (fillSymbols) {
                item.setLabel(labels[i]);
            }

            if (item.right < bounds.left || bounds.right < item.left)
                continue;

            // 画选中背景
            if (item.pressed) {
                c.save();
                c.translate(item.innerLeft, item.innerTop);
                preNumBg.setBounds(0, 0, item.innerWidth, item.innerHeight);
                preNumBg.draw(c);
                c.restore();
            }

            // 画左分隔Left divider
            if (i != 0) {
                c.save();
                c.translate(item.left, item.centerY - item.dividerHeight / 2);
                dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                dividerBg.draw(c);
                c.restore();
            }

            // 画右分隔Right divider
            if (i != count - 1) {
                c.save();
                c.translate(item.right - item.strokeWidth, item.centerY - item.dividerHeight / 2);
                dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                dividerBg.draw(c);
                c.restore();
            }

            // 画文本
            if (item.label != null) {
                if (item.pressed)
                    labelPt.setColor(prsColor);
                else
                    labelPt.setColor(norColor);

                c.drawText(item.label, item.centerX, item.centerY
                        + (labelPt.getTextSize() - labelPt.descent()) / 2,
                        labelPt);
            }
        }

        c.restore();
    }

    /**
     * Draws the standalone tool row and publishes it as the scrollable row. visibleRect is the
     * tool bounds, rightEdge is the hide button's right edge, and visibleCount is the bar's tool
     * count. The arrow drawable follows orientation, with 0 taking the short arrow. Drawing needs
     * at least one region.
     */
    void drawToolBar() {
        Canvas c = bufferCanvas;
        ToolbarLayout bar = toolBar;
        ExpandButton button = bar.getHitArea();
        visibleRect = bar.getToolBounds();
        items = null;
        items = bar.getRegions();
        rightEdge = button.right;

        visibleCount = bar.getToolCount();
        int itemCount = items.length;

        Paint clearPt = clearPaint;
        Drawable activateBg = ThemeResources.toolbarBg, itemSize = ThemeResources.bubbleIcSize, arrowBg = Conf.orient() == 0 ? ThemeResources.toolbarArrow
                : ThemeResources.toolbarArrowLong;

        // 初始化
        TouchRegionHandler.activeCount = items[0].left;

        if (barType != TYPE_NUMBER_SUGGEST_TOOL
                && barType != TYPE_NUMBER_SUGGEST
                && barType != TYPE_NUMBER_TOOL)
            c.drawRect(0, 0, Conf.width(), fullHeight / 2, clearPt);

        // 填充简单Cache
        lastItems = items;
        
        // 画背景
        c.save();
        c.translate(0, visibleRect.top);
        activateBg.setBounds(0, 0, Conf.width(), visibleRect.height() + 1);
        activateBg.draw(c);
        c.restore();

        c.save();
        c.clipRect(bar.getToolBounds());

        contentLeft = items[0].left;
        contentRight = items[items.length - 1].right;

        for (int i = 0; i < itemCount; i++) {
            KeyRegion item = items[i];

            if (item.right < visibleRect.left
                    || visibleRect.right < item.left)
                continue;

            // Region i draws the tool named by toolOrder[i], so toolOrder needs an entry for every
            // region and each entry must be a key of toolDrawables. The item's colours become the
            // drawable's state, which gives each tool its pressed look.
            c.save();
            c.translate(item.innerLeft, item.innerTop);
            ((Drawable)toolDrawables.get(toolOrder[i])).setState(item.getColors());
            ((Drawable)toolDrawables.get(toolOrder[i])).setBounds(0, 0,
                    item.innerWidth, item.innerHeight);
            ((Drawable)toolDrawables.get(toolOrder[i])).draw(c);
            c.restore();
        }

        c.restore();

        // 画隐藏按钮
        c.save();
        c.translate(button.left, button.top);
        arrowBg.setBounds(0, 0, button.width, button.height);
        arrowBg.draw(c);
        c.restore();
    }

    /**
     * 画候选工具条，按手柄状态画候选条或工具条
     */
    void drawSuggestToolBar() {
        ToolbarPanel bar = suggestToolBar;
        items = null;
        items = bar.getRegions();
        HandleBounds handle = bar.getHandle();
        rightEdge = handle.right;
        DragBounds dragBounds = bar.getDragBounds();
        // The rect chosen here is what the touch code sees; candidate mode reassigns the same
        // candidate rect below.
        if (handle.active)
            visibleRect = suggestToolBar.getToolRect();
        else
            visibleRect = suggestToolBar.getCandidateRect();
        int toolsCount = bar.getToolCount();
        PressIndicator indicator = bar.getIndicator();
        Rect candiRect = bar.getCandidateRect(), extraRect = bar
                .getExtraRect();
        int itemCount = bar.getItemCount();

        Canvas c = bufferCanvas;
        Drawable activateBg = ThemeResources.candiBgSuggestBar, preActiBg = ThemeResources.candiBgSuggestPre, dividerBg = ThemeResources.candiBgDivider;
        Paint clearPt = clearPaint;
        Paint labelPt = suggestLabelPaint;
        int norColor = ThemeResources.candiLabelNorColor, prsColor = ThemeResources.candiLabelPreColor;
        Drawable expendedBg = ThemeResources.candiIcExpand, arrowBg = ThemeResources.toolbarArrow, arrowBgLong = ThemeResources.toolbarArrowLong, toolbarBgLong = ThemeResources.toolbarBg, btnOpen = ThemeResources.toolbarOpenBtn, btnClose = ThemeResources.toolbarCloseBtn;

        // 初始化
        if (handle.active)
            TouchRegionHandler.activeCount = items[0].left;

        if (barType != TYPE_NUMBER_SUGGEST_TOOL
                && barType != TYPE_NUMBER_SUGGEST
                && barType != TYPE_NUMBER_TOOL)
            c.drawRect(0, 0, Conf.width(), fullHeight / 2, clearPt);

        // The content edges use every region, while candidate mode draws itemCount regions and
        // tool mode toolsCount.
        contentLeft = items[0].left;
        contentRight = items[items.length - 1].right;

        if (!handle.active) 
        {
            visibleRect = candiRect;
            visibleCount = bar.getItemCount();
            // 画背景
            c.save();
            c.translate(0, candiRect.top);
            activateBg.setBounds(0, 0, Conf.width(), candiRect.height() + 1);
            activateBg.draw(c);
            c.restore();

            c.save();
            c.clipRect(bar.getCandidateRect());

            for (int i = 0; i < itemCount; i++) {
                KeyRegion item = items[i];

                if (item.right < candiRect.left
                        || candiRect.right < item.left)
                    continue;

                // 画选中背景
                if (item.pressed) {
                    c.save();
                    c.translate(item.innerLeft, item.innerTop);
                    preActiBg.setBounds(0, 0, item.innerWidth, item.innerHeight);
                    preActiBg.draw(c);
                    c.restore();
                }

                // 画左分隔Left divider
                if (i != 0) {
                    c.save();
                    c.translate(item.left, item.centerY - item.dividerHeight / 2);
                    dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                    dividerBg.draw(c);
                    c.restore();
                }

                // 画右分隔Right divider
                if (i != itemCount - 1) {
                    c.save();
                    c.translate(
                            item.right
                                    - item.strokeWidth,
                            item.centerY - item.dividerHeight / 2);
                    dividerBg.setBounds(0, 0, item.strokeWidth, item.dividerHeight);
                    dividerBg.draw(c);
                    c.restore();
                }

                // 画文本
                if (item.label != null && item.label.length() != 0) {
                    if (item.pressed)
                        labelPt.setColor(prsColor);
                    else
                        labelPt.setColor(norColor);

                    c.drawText(
                            item.label,
                            item.centerX,
                            item.centerY
                                    + (labelPt.getTextSize() - labelPt.descent())
                                    / 2, labelPt);
                }
            }

            c.restore();
            
            // 画扩展按钮背景
            if (indicator.extraVisible) {
                c.save();
                c.translate(extraRect.left, extraRect.top);
                activateBg.setBounds(0, 0, extraRect.width(), extraRect.height());
                activateBg.draw(c);
                c.restore();

                c.save();
                c.translate(indicator.left, indicator.top);
                expendedBg.setBounds(0, 0, indicator.width, indicator.height);
                expendedBg.setState(indicator.getDrawableState());
                expendedBg.draw(c);
                c.restore();
            }
            
            // In candidate mode the handle shows the open button, with its state taken from the
            // handle.
            c.save();
            c.translate(handle.left, handle.top);
            btnOpen.setState(handle.getDrawableState());
            btnOpen.setBounds(0, 0, handle.width, handle.height);
            btnOpen.draw(c);
            c.restore();
            
        } else {
            if (!Svc.getInstance().isToolShown(21)) {
                lastItems = items;
                // 初始化
                visibleCount = bar.getToolCount();

                c.save();
                c.translate(0, visibleRect.top);
                toolbarBgLong.setBounds(0, 0, Conf.width(),
                        visibleRect.height() + 1);
                toolbarBgLong.draw(c);
                c.restore();

                c.save();
                c.clipRect(bar.getToolRect());

                for (int i = 0; i < toolsCount; i++) {
                    KeyRegion item = items[i];

                    if (item.right < visibleRect.left
                            || visibleRect.right < item.left)
                        continue;

                    c.save();
                    c.translate(item.innerLeft, item.innerTop);
                    ((Drawable)toolDrawables.get(toolOrder[i])).setState(item
                            .getColors());
                    ((Drawable)toolDrawables.get(toolOrder[i])).setBounds(0, 0,
                            item.innerWidth, item.innerHeight);
                    ((Drawable)toolDrawables.get(toolOrder[i])).draw(c);
                    c.restore();
                }
                
                c.restore();

                // 画展开按钮
                if (Conf.orient() == 0) {
                    c.save();
                    c.translate(dragBounds.left, dragBounds.top);
                    arrowBg.setBounds(0, 0, dragBounds.width, dragBounds.height);
                    arrowBg.draw(c);
                    c.restore();
                } else {
                    c.save();
                    c.translate(dragBounds.left, dragBounds.top);
                    arrowBgLong.setBounds(0, 0, dragBounds.width, dragBounds.height);
                    arrowBgLong.draw(c);
                    c.restore();
                }
                
                // 画关闭按钮
                c.save();
                c.translate(handle.left, handle.top);
                btnClose.setState(handle.getDrawableState());
                btnClose.setBounds(0, 0, handle.width, handle.height);
                btnClose.draw(c);
                c.restore();
                
            }
        }
    }

    /**
     * Each frame first reloads the tool order. The preference is split on '@', so
     * "CLIPBOARD@TEXTEDIT" gives two names. A missing key, or the literal value "error", falls
     * back to fourteen default names. The frame then redraws the active rows into the buffer,
     * copies it to the screen, and keeps posting frames while a fling runs, which makes the
     * framework call computeScroll again.
     */
    @SuppressLint("NewApi")
    @Override
    public void onDraw(Canvas canvas) {
        String toolString=prefs.getString("opToolOrder", "error");
        if(!toolString.equals("error"))
                toolOrder=toolString.split("@");
        else
        {
            toolOrder=new String[14];
            toolOrder[0]="TEXTEDIT";
            toolOrder[1]="CLIPBOARD";
            toolOrder[2]="NUMBERPAD";
            toolOrder[3]="VOICEINPUT";
            toolOrder[4]="KEYBOARDSELECT";
            toolOrder[5]="THEMESELECT";
            toolOrder[6]="RESIZE";
            toolOrder[7]="ENJOYTEXT";
            toolOrder[8]="SYMBOL";
            toolOrder[9]="EFFECTSETTING";
            toolOrder[10]="UPPERBAR";
            toolOrder[11]="FONTSIZE";
            toolOrder[12]="SETTING";
            toolOrder[13]="SUNSER";
        }
        initToolDrawables();

        // The suggestion, number and tool bars must all be set even for layouts that use only one
        // of them; the combined panel is not checked.
        if (barType == TYPE_NONE || suggestBar == null || numberBar == null
                || toolBar == null) {
            return;
        }

        if (buffer == null) {
            buffer = Bitmap.createBitmap(Conf.width(), fullHeight,
                    Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
        }

        // While a fling runs the view uses a hardware layer, which needs API 11; it is set back to
        // none at the end of the frame.
        if (scroller != null && !scroller.isFinished()
                && Build.VERSION.SDK_INT >= 11)
            setLayerType(LAYER_TYPE_HARDWARE, null);

        // Two-row layouts draw the number row first, then the second row.
        if (barType == TYPE_NUMBER_SUGGEST_TOOL) {
            drawNumberBar();
            drawSuggestToolBar();
        } else if (barType == TYPE_NUMBER_SUGGEST) {
            drawNumberBar();
            drawSuggestBar();
        } else if (barType == TYPE_NUMBER_TOOL) {
            drawNumberBar();
            drawToolBar();
        } else if (barType == TYPE_SUGGEST_TOOL) {
            drawSuggestToolBar();
        } else if (barType == TYPE_SUGGEST) {
            drawSuggestBar();
        } else if (barType == TYPE_TOOL) {
            drawToolBar();
        } else if (barType == TYPE_NUMBER) {
            drawNumberBar();
        }

        canvas.drawBitmap(buffer, 0, 0, null);

        // Posting another frame while the scroller runs is what animates the fling; once it
        // finishes, drawing stops until the next invalidation.
        if (scroller != null && !scroller.isFinished())
            postInvalidate();

        if (Build.VERSION.SDK_INT >= 11)
            setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: the view is always the full width by fullHeight, and 0
        // tall until updateHeight runs.
        setMeasuredDimension(Conf.width(), fullHeight);
    }

    /**
     * 设置候选条显示类型
     * 
     * @param value
     *            候选条类型标志位
     */
    public void setBarType(int value) {
        // Bit 8 forces the suggestion row on whatever opAutoCompletion says. The number row and
        // tool row then follow opNumberBar and opToolBar. In this branch the plain suggestion
        // layout keeps activeCount unchanged, while every other layout change resets it to 0.
        if ((value & 8) != 0) {
            if (Op.opNumberBar) {
                if (Op.opToolBar) {
                    if (barType != TYPE_NUMBER_SUGGEST_TOOL)
                        TouchRegionHandler.activeCount = 0;

                    barType = TYPE_NUMBER_SUGGEST_TOOL;
                } else {
                    if (barType != TYPE_NUMBER_SUGGEST)
                        TouchRegionHandler.activeCount = 0;

                    barType = TYPE_NUMBER_SUGGEST;
                }
            } else {
                if (Op.opToolBar) {
                    if (barType != TYPE_SUGGEST_TOOL)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_SUGGEST_TOOL;
                } else {
                    barType = TYPE_SUGGEST;
                }

            }
        } else {
            // Without bit 8, bit 1 asks for numbers, bit 2 for suggestions and bit 4 for tools,
            // each honoured only when its Op option is on. For example, value 5 with numbers and
            // tools enabled gives TYPE_NUMBER_TOOL, and value 6 with suggestions and tools enabled
            // gives TYPE_SUGGEST_TOOL.
            if ((value & 1) != 0
                    && Op.opNumberBar) {
                if ((value & 2) != 0
                        && Op.opAutoCompletion
                        && (value & 4) != 0
                        && Op.opToolBar) {
                    if (barType != TYPE_NUMBER_SUGGEST_TOOL)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_NUMBER_SUGGEST_TOOL;
                } else if ((value & 2) != 0
                        && Op.opAutoCompletion) {
                    if (barType != TYPE_NUMBER_SUGGEST)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_NUMBER_SUGGEST;
                } else if ((value & 4) != 0
                        && Op.opToolBar) {
                    if (barType != TYPE_NUMBER_TOOL)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_NUMBER_TOOL;
                } else {
                    if (barType != TYPE_NUMBER)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_NUMBER;
                }
            } else {
                if ((value & 2) != 0
                        && Op.opAutoCompletion
                        && (value & 4) != 0
                        && Op.opToolBar) {
                    if (barType != TYPE_SUGGEST_TOOL)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_SUGGEST_TOOL;
                } else if ((value & 2) != 0
                        && Op.opAutoCompletion) {
                    if (barType != TYPE_SUGGEST)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_SUGGEST;
                } else if ((value & 4) != 0
                        && Op.opToolBar) {
                    if (barType != TYPE_TOOL)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_TOOL;
                } else {
                    if (barType != TYPE_NONE)
                        TouchRegionHandler.activeCount = 0;
                    barType = TYPE_NONE;
                }
            }
        }
    }

    /**
     * 设置数字候选条
     * 
     * @param bar
     *            数字候选条
     */
    public void setNumBar(DigitRegionHandler bar) {
        // onDraw draws nothing while this is unset, even in layouts without a number row.
        numberBar = bar;
    }

    /**
     * 设置Touch监听者
     * 
     * @param listener
     *            监听者
     */
    public void setOnTouch(OnTouchListener listener) {
        // This listener receives every touch event after swipe tracking, with a null view
        // argument.
        touchListener = listener;
    }

    /**
     * 设置候选条
     * 
     * @param bar
     *            候选条
     */
    public void setSgtBar(CandidateBar bar) {
        suggestBar = bar;
    }

    /**
     * The combined panel is used only by the layouts that pair suggestions with tools.
     */
    public void setSgtToolBar(ToolbarPanel toolbar) {
        suggestToolBar = toolbar;
    }

    /**
     * 设置工具条
     * 
     * @param bar
     *            工具条
     */
    public void setToolBar(ToolbarLayout bar) {
        toolBar = bar;
    }
}
