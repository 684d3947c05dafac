/*
 * Moves an EditText's cursor to the end of its text when run; SymbolEditorController posts it when
 * a field gains focus, so the move runs on a later pass of the UI thread.
 */
package rcs.keyboard.tool;

import android.widget.EditText;

/**
 * 将光标移动到字符串的尾
 *
 */
class CursorToEndRunnable implements Runnable{

    final SymbolEditorController controller;

    private final EditText editText;

    CursorToEndRunnable(SymbolEditorController controller,EditText editText){

        this.controller = controller;

        //记录text
        this.editText = editText;

    }

    @Override
    public void run() {
        this.editText.setSelection(this.editText.length());
    }
}
