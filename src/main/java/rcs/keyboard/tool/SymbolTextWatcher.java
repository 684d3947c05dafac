/*
 * Passes each finished edit of the symbol text box on to whichever controller the editor holds at
 * that moment; the before and during-change callbacks are left empty, so only afterTextChanged
 * acts.
 */
package rcs.keyboard.tool;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 符号编辑框内容监听器
 *
 */
class SymbolTextWatcher implements TextWatcher {

    /**
     * Read only through its editor field, on every edit.
     */
    final SymbolEditorController controller;

    SymbolTextWatcher(SymbolEditorController controller) {
        this.controller = controller;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Goes through the editor's current controller, like the focus listener.
        this.controller.editor.controller.onSymbolTextChanged(s);
    }
}
