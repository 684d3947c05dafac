/*
 * Forwards touches on the qwerty symbol row to SymbolSetLinker.onQwertySymbolTouch and returns
 * false, so the event is not consumed and the row's own touch handling still runs.
 */
package rcs.keyboard.tool;

import android.view.MotionEvent;
import android.view.View;

/**
 * qwerty触摸监听器
 *
 */
class LinkerQwertyTouchListener implements View.OnTouchListener{

    final SymbolSetLinker linker;

    LinkerQwertyTouchListener(SymbolSetLinker linker){
        this.linker = linker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.linker.onQwertySymbolTouch(view,event);
        return false;
    }

}
