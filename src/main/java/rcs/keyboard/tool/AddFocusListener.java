/*
 * Turns the add box's add mode on when it gains focus and off when it loses focus, through
 * setAddMode.
 */
package rcs.keyboard.tool;

import android.view.View;

class AddFocusListener implements View.OnFocusChangeListener {
    final CommonEditorController controller;
    
    AddFocusListener(CommonEditorController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        controller.editor.controller.setAddMode(hasFocus);
    }
}
