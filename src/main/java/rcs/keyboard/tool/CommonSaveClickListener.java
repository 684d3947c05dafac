/*
 * Forwards clicks on the save button to the controller's onButtonClick, which keeps any pending
 * text and closes the editor.
 */
package rcs.keyboard.tool;

import android.view.View;

class CommonSaveClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    CommonSaveClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
