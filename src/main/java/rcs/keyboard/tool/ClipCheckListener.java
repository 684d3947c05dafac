/*
 * Forwards clicks on the panel's check box to host.controls.onButtonClick, which dispatches by
 * view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClipCheckListener implements View.OnClickListener {
    final ClipPanel clipPanel;
    
    ClipCheckListener(ClipPanel panel) {
        this.clipPanel = panel;
    }
    
    @Override
    public void onClick(View v) {
        clipPanel.host.controls.onButtonClick(v);
    }
}
