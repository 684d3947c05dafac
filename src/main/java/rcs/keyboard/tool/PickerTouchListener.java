/*
 * Gives each touch on an item to the ClipboardTool's controls first, then returns the view's own
 * onTouchEvent result so normal press and click handling still applies.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

/**
 * 工具箱触摸监听器
 *
 */
class PickerTouchListener implements View.OnTouchListener{

    final ClipboardTool picker;

    PickerTouchListener(ClipboardTool picker){
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        //先交给控制器处理，再执行视图自身的触摸处理
        this.picker.controls.onItemTouch(view,event);
        return view.onTouchEvent(event);

    }
}
