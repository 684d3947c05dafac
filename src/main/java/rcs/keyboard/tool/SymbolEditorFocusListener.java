/*
 * Passes focus changes of each symbol field to the controller held by the editor, whose
 * onFieldFocusChanged moves the cursor to the end of a field that gains focus.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑框焦点监听器
 *
 */
class SymbolEditorFocusListener implements View.OnFocusChangeListener{

    final SymbolEditorController controller;

    SymbolEditorFocusListener(SymbolEditorController controller){
        this.controller = controller;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.controller.editor.controller.onFieldFocusChanged(view,hasFocus);
    }
}
