/*
 * Keeps one OverScroller, one shared bounds Rect and the Container most recently registered
 * through setCallback as static state. getScroller returns null until init runs, and
 * KeyPageScroller registers itself before starting each page snap.
 */
package rcs.akbd.imservice.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.widget.OverScroller;

final class ScrollerHolder {

    private static OverScroller scroller;

    /**
     * getBounds returns this same instance, so callers see later setBounds changes as they happen.
     */
    private static final Rect bounds = new Rect();
    private static Container callback;

    private ScrollerHolder() {
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static OverScroller getScroller() {
        return scroller;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void init(Context context) {
        if (scroller == null) {
            scroller = new OverScroller(context);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void setCallback(Container callback) {
        ScrollerHolder.callback = callback;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static Rect getBounds() {
        return bounds;
    }

    static Container getCallback() {
        return callback;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void release() {
        // Drops only the scroller; the bounds and the callback keep their values.
        scroller = null;
    }

}
