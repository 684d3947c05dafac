/*
 * Forwards clicks on the panel's lock button to host.controls.onButtonClick, which dispatches by
 * view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClipLockListener implements View.OnClickListener {
    final ClipPanel clipPanel;
    
    ClipLockListener(ClipPanel panel) {
        this.clipPanel = panel;
    }
    
    @Override
    public void onClick(View v) {
        clipPanel.host.controls.onButtonClick(v);
    }
}
