/*
 * Reports touches on the add box to the controller's onItemTouch, then lets the box handle the
 * event itself so typing and focusing keep working.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class AddTouchListener implements View.OnTouchListener {
    final CommonEditorController controller;
    
    AddTouchListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.controller.editor.controller.onItemTouch(v, event);
        return v.onTouchEvent(event);
    }
}
