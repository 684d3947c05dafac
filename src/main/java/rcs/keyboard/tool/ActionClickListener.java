/*
 * Forwards every click it receives to the owning ClipboardTool's controls object, passing the
 * clicked view unchanged.
 */
package rcs.keyboard.tool;

import android.view.View;

class ActionClickListener implements android.view.View.OnClickListener {
    final ClipboardTool owner;

    ActionClickListener(ClipboardTool clipboardtool) {
        owner = clipboardtool;
    }

    @Override
    public void onClick(View view) {
        owner.controls.onButtonClick(view);
    }
}
