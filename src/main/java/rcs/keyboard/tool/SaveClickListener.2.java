package rcs.keyboard.tool;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final CommonEditorController controller;
    
    SaveClickListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    /**
     * Forwards save clicks to the editor controller's id dispatch.
     */
    @Override
    public void onClick(View v) {
        controller.editor.controller.onButtonClick(v);
    }
}
