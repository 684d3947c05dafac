package rcs.keyboard.tool;

import android.view.View;

class RestoreClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    RestoreClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    /**
     * Forwards restore clicks to the editor controller's id dispatch.
     */
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
