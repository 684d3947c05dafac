/*
 * Sends every touch on the editor window to SymbolEditor.onOutsideTouch, which hides only on
 * ACTION_OUTSIDE, and returns true so each such touch counts as consumed.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

/**
 * 符号编辑器触摸监听器
 *
 */
class SymbolEditorTouchListener implements View.OnTouchListener{

    final SymbolEditorController controller;

    SymbolEditorTouchListener(SymbolEditorController controller){
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.controller.editor.onOutsideTouch(event);
        return true;
    }
}
