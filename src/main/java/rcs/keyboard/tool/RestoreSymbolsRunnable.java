/*
 * Resets every symbol field to the default strings stored in the array resource named opSymbolSet
 * plus the editor's current set index; SymbolEditorController hands it to the confirmation popup
 * under the "run" key.
 */
package rcs.keyboard.tool;

import android.content.res.Resources;

/**
 * 恢复符号
 *
 */
class RestoreSymbolsRunnable implements Runnable{

    final SymbolEditorController controller;

    RestoreSymbolsRunnable(SymbolEditorController controller){
        this.controller = controller;
    }

    @Override
    public void run() {

        //获得原始符号
        final Resources resources = this.controller.editor.getContext().getResources();
        final String rName = this.controller.editor.getContext().getPackageName();
        // For set index 2 this resolves the array opSymbolSet2; the array must hold at least one
        // entry per field, because field i takes entry i.
        final String[] symbols = resources.getStringArray(resources.getIdentifier("opSymbolSet" + this.controller.editor.symbolSetIndex, "array", rName));

        //复原到文本框
        for (int index = 0; index < this.controller.symbolEditTexts.length; index++) {
            this.controller.symbolEditTexts[index].setText(symbols[index]);
        }

    }
}
