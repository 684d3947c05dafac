/*
 * Forwards every toolbar touch to the owning MoreView's dispatchTouch.
 */
package rcs.akbd.imservice.view;

import android.view.MotionEvent;
import android.view.View;

class ToolbarTouchListener implements View.OnTouchListener {
    
    final MoreView owner;
    
    ToolbarTouchListener (MoreView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dispatchTouch(v, event);
        // Returning true consumes the event, so the toolbar view never handles it itself.
        return true;
    }
}
