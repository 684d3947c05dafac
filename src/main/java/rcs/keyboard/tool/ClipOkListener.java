/*
 * Forwards clicks on the panel's OK button to host.controls.onButtonClick, which dispatches by
 * view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClipOkListener implements View.OnClickListener {
    final ClipPanel clipPanel;
    
    ClipOkListener(ClipPanel panel) {
        this.clipPanel = panel;
    }
    
    @Override
    public void onClick(View v) {
        clipPanel.host.controls.onButtonClick(v);
    }
}
