/*
 * Sends every touch on the confirmer to ConfirmerTool.handleTouch and returns true, so the touch
 * is consumed.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class ConfirmerTouchListener implements View.OnTouchListener {

  final ConfirmerTool confirmer;
  
  ConfirmerTouchListener(ConfirmerTool c) {
    this.confirmer = c;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    confirmer.handleTouch(event);
    return true;
  }

}
