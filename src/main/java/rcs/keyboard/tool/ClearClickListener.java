/*
 * Forwards clicks on the clear button to the controller's onButtonClick, which empties the add
 * box.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    ClearClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
