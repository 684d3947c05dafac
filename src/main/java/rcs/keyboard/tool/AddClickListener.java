/*
 * Forwards clicks on the add button to the controller's onButtonClick, reached through the editor
 * rather than directly.
 */
package rcs.keyboard.tool;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    AddClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
