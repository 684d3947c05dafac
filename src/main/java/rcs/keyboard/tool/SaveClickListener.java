/*
 * Routes save-button clicks to the editor's current controller, whose onButtonClick hides the
 * editor; SymbolEditor.hide is where the fields are actually stored.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑器保存按钮点击监听器
 *
 */
class SaveClickListener implements View.OnClickListener{

    final SymbolEditorController controller;

    SaveClickListener(SymbolEditorController controller){
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        this.controller.editor.controller.onButtonClick(view);
    }
}
