/*
 * Routes restore-button clicks to the controller held by the editor at click time, whose
 * onButtonClick opens the restore confirmation popup instead of resetting directly.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑器还原按钮点击监听器
 *
 */
class RestoreClickListener2 implements View.OnClickListener{

    final SymbolEditorController controller;

    RestoreClickListener2(SymbolEditorController controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.editor.controller.onButtonClick(view);
    }
}
