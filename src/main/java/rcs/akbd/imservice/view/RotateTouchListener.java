/*
 * Sends each touch event on the header to MoreView.dispatchTouch and returns true, so the header
 * consumes the whole gesture.
 */
package rcs.akbd.imservice.view;

import android.view.MotionEvent;
import android.view.View;

class RotateTouchListener implements View.OnTouchListener {
    
    final MoreView owner;
    
    RotateTouchListener(MoreView owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dispatchTouch(v, event);
        return true;
      }
}
