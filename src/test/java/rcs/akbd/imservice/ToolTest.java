package rcs.akbd.imservice;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import rcs.akbd.imservice.toolbar.KeyRegion;
import rcs.akbd.imservice.toolbar.ToolbarPanel;
import rcs.akbd.imservice.toolbar.TouchRegionHandler;

/**
 * Tools of the running keyboard: their toolbar buttons tapped on the candidate bar, their
 * windows found among the windows shown, and touches given to those windows at their views.
 */
public abstract class ToolTest extends KeyboardTest {

    /** The window of the given class now shown, or null. */
    static <T extends View> T shown(Class<T> type) {
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
        }
        return null;
    }

    /** The toolbar: the tool row of the candidate bar, the panel switched to it by its handle. */
    KeyRegion[] toolRow() {
        int y = host.service.candidatesView.getHiddenHeight() + host.service.candidatesView.getFullHeight() / 4;
        TouchRegionHandler bar = host.service.candidatesView.barAt(0, y);
        if (bar instanceof ToolbarPanel && !((ToolbarPanel) bar).isCompact()) {
            host.tapBar(host.service.candidatesView.getWidth() - 2, y);
        }
        // The row on screen is the row the tools' show and hide reports reach.
        frame(host.service.candidatesView);
        return bar.getRegions();
    }

    /** A frame of a window drawn on screen, which also moves its scrolling views on. */
    static void frame(View view) {
        KeyboardHost.draw(view);
        KeyboardHost.idle();
    }

    /** Taps a toolbar button by its key, dragging the row first while the button lies far right. */
    KeyRegion toolbar(String key) {
        int width = host.service.candidatesView.getWidth();
        for (KeyRegion button : toolRow()) {
            if (button.label.equals(key)) {
                // Until it reaches the left part or the row's end.
                for (int right = 0; button.right > width * 7 / 10 && button.right != right; ) {
                    right = button.right;
                    dragBar(width * 6 / 10, width * 2 / 10, button.centerY);
                }
                host.tapBar(button.centerX, button.centerY);
                return button;
            }
        }
        throw new AssertionError("no tool " + key);
    }

    void dragBar(int from, int to, int y) {
        View bar = host.service.candidatesView;
        KeyboardHost.touchAt(bar, MotionEvent.ACTION_DOWN, from, y);
        KeyboardHost.touchAt(bar, MotionEvent.ACTION_MOVE, (from + to) / 2, y);
        KeyboardHost.touchAt(bar, MotionEvent.ACTION_MOVE, to, y);
        KeyboardHost.touchAt(bar, MotionEvent.ACTION_UP, to, y);
    }

    /** A touch on a view of a tool window, at a point given as fractions of the view's size. */
    static void touch(View view, int action, float fx, float fy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        KeyboardHost.touchAt(view.getRootView(), action, at[0] + view.getWidth() * fx, at[1] + view.getHeight() * fy);
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(view, MotionEvent.ACTION_UP, 0.5f, 0.5f);
    }
}
