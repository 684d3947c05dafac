/*
 * Hands each touch event on its view to MoreView.dispatchTouch and returns true, so the view keeps
 * receiving the rest of the gesture.
 */
package rcs.akbd.imservice.view;

import android.view.MotionEvent;
import android.view.View;

class HideTouchListener implements View.OnTouchListener {
    
    final MoreView owner;
    
    HideTouchListener(MoreView owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.dispatchTouch(v, event);
        return true;
      }
}
