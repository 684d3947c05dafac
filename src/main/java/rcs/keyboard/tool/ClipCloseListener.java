/*
 * Forwards clicks on the panel's close button to host.controls.onButtonClick, which dispatches by
 * view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClipCloseListener implements View.OnClickListener {
    final ClipPanel clipPanel;
    
    ClipCloseListener(ClipPanel panel) {
        this.clipPanel = panel;
    }
    
    @Override
    public void onClick(View v) {
        clipPanel.host.controls.onButtonClick(v);
    }
}
