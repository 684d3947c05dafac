/*
 * Hands every touch on its view to onFrameTouch of the host's sizeHelper and returns true,
 * consuming the event so the later move and up events keep arriving.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class FrameTouchListener implements android.view.View.OnTouchListener {
    final KeypadSizeEditor editor;

    FrameTouchListener(KeypadSizeEditor keypadsizeeditor) {
        editor = keypadsizeeditor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        editor.host.sizeHelper.onFrameTouch(view, motionevent);
        return true;
    }
}
