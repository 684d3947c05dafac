/*
 * Passes touches on a row's text field to the controller's onItemTouch, then returns the view's
 * own onTouchEvent result so normal editing continues.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

class AdapterTouchListener implements View.OnTouchListener {
    final CommonEditorAdapter adapter;
    
    AdapterTouchListener(CommonEditorAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.adapter.editor.controller.onItemTouch(v, event);
        return v.onTouchEvent(event);
    }
}
