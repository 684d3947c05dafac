/*
 * Forwards every touch on a content view to the owning MoreView's dispatchTouch.
 */
package rcs.akbd.imservice.view;

import android.view.MotionEvent;
import android.view.View;

class ContentTouchListener implements View.OnTouchListener {
    
    final MoreView owner;
    
    ContentTouchListener (MoreView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dispatchTouch(v, event);
        // Returning true consumes the event, so the view's own touch handling never runs.
        return true;
    }
}
