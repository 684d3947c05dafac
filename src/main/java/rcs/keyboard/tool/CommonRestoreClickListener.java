/*
 * Forwards clicks on the restore button to the controller's onButtonClick, which asks for
 * confirmation before restoring the defaults.
 */
package rcs.keyboard.tool;

import android.view.View;

class CommonRestoreClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    CommonRestoreClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
