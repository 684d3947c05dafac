/*
 * Places a fixed-size bubble above a key, kept inside the screen width, and follows the finger
 * around a small touch square to pick a cursor arrow drawable. position sets the bounds, takes the
 * text from the key label, makes the bubble visible and clears the arrow. positionAround calls
 * position, then builds the touch square around the touch point and resets to the center state.
 * updateHoverState reads that square, so it should only run after positionAround. hide only clears
 * the visible flag, and the getters hand bounds, arrow, text and state to whatever draws the
 * bubble.
 */
package rcs.akbd.imservice.candidate;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import rcs.akbd.imservice.keyboard.KeyButton;
import rcs.akbd.imservice.feedback.ThemeResources;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Unit;

final class HintBubble {

    /**
     * Which side of touchArea the last touch fell on; updateHoverState pairs each value with one
     * arrow drawable.
     */
    static final int STATE_CENTER = 0;
    static final int STATE_LEFT = 1;
    static final int STATE_TOP = 2;
    static final int STATE_RIGHT = 3;
    static final int STATE_BOTTOM = 4;

    private Rect bounds = new Rect();
    private Rect touchArea = new Rect();

    private boolean visible;
    private String text;

    private Drawable arrow;
    private int state = STATE_CENTER;

    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;

    /**
     * The width is 58dp in portrait and 81dp in landscape; the bottom sits at the key center Y
     * plus anchorY and the top is 84dp above it.
     */
    void position(int anchorY, KeyButton key) {

        // calculate windows bound in Screen
        int w = 0;
        if (Conf.isPort()) {
            w = Unit.dpToPx(58);
        } else {
            w = Unit.dpToPx(81);
        }

        // mặc định ALIGN_CENTER
        int align = ALIGN_CENTER;
        // Example: with w = 200px and key.centerX2 = 60, 60 - 100 < 0 gives ALIGN_LEFT, so the
        // bounds become 0..200 and do not run past the left edge.
        if (key.centerX2 - w / 2 < 0) {
            align = ALIGN_LEFT;
        } else if (key.centerX2 + w / 2 > Conf.width()) {
            align = ALIGN_RIGHT;
        }

        if (align == ALIGN_CENTER) {
            bounds.left = key.centerX2 - w / 2;
            bounds.right = bounds.left + w;
        } else if (align == ALIGN_LEFT) {
            bounds.left = 0;
            bounds.right = w;
        } else {
            bounds.left = Conf.width() - w;
            bounds.right = Conf.width();
        }

        //tất cả đều là bảng nhô lên phía trên
        bounds.top = key.centerY2 + anchorY - Unit.dpToPx( 84 );
        bounds.bottom = key.centerY2 + anchorY;

        //default hiện
        visible = true;
        //text của bubble tạo ra từ label key
        text = key.getLabel();

        // position alone leaves no arrow; only positionAround and updateHoverState assign one.
        arrow = null;
    }

    void positionAround(int anchorY, KeyButton key, int touchX, int touchY) {
        this.position(anchorY, key);

        Rect rect = key.getRect();
        // Each half-side is a quarter of the key size: a 100x160 key touched at (300,500) gives an
        // area of 275..325 by 460..540.
        touchArea.left = touchX - rect.width() / 4;
        touchArea.top = touchY - rect.height() / 4;
        touchArea.right = touchX + rect.width() / 4;
        touchArea.bottom = touchY + rect.height() / 4;

        arrow = ThemeResources.bubbleIcCursorCenter;
        state = STATE_CENTER;
    }

    boolean isVisible() {
        return visible;
    }

    // đổi state/arrow theo vị trí touch so với touchArea
    boolean updateHoverState(int touchX, int touchY) {
        // Every branch requires the current state to differ from its target, so moving inside the
        // same region returns false and only a transition reports true.
        boolean changed = false;

        int x2 = touchArea.left;
        int y2 = touchArea.top;
        int x3 = touchArea.right;
        int y3 = touchArea.bottom;

        int x = touchX;
        int y = touchY;
        // Left and right need y inside the vertical span, and top and bottom need x inside the
        // horizontal span; a diagonal corner matches no branch and keeps the old state, and points
        // on the edges count as center.
        if (state != STATE_LEFT && x < x2 && y2 <= y && y <= y3) {
            // Left
            state = STATE_LEFT;
            arrow = ThemeResources.bubbleIcCursorLeft;
            changed = true;
        } else if (state != STATE_TOP && y < y2 && x2 <= x && x <= x3) {
            // Top
            state = STATE_TOP;
            arrow = ThemeResources.bubbleIcCursorUp;
            changed = true;
        } else if (state != STATE_RIGHT && x > x3 && y2 <= y && y <= y3) {
            // Right
            state = STATE_RIGHT;
            arrow = ThemeResources.bubbleIcCursorRight;
            changed = true;
        } else if (state != STATE_BOTTOM && y > y3 && x2 <= x && x <= x3) {
            // Bottom
            state = STATE_BOTTOM;
            arrow = ThemeResources.bubbleIcCursorDown;
            changed = true;
        } else if (state != STATE_CENTER && x2 <= x && x <= x3 && y2 <= y && y <= y3) {
            // Center
            state = STATE_CENTER;
            arrow = ThemeResources.bubbleIcCursorCenter;
            changed = true;
        }

        return changed;
    }

    Rect getBounds() {
        return this.bounds;
    }

    Drawable getArrow() {
        return this.arrow;
    }

    String getText() {
        return text;
    }

    int getState() {
        return this.state;
    }

    void hide() {
        this.visible = false;
    }




}
