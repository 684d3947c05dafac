/*
 * Forwards clicks on the panel's delete button to host.controls.onButtonClick, which dispatches by
 * view id.
 */
package rcs.keyboard.tool;

import android.view.View;

class ClipDeleteListener implements View.OnClickListener {
    final ClipPanel clipPanel;
    
    ClipDeleteListener(ClipPanel panel) {
        this.clipPanel = panel;
    }
    
    @Override
    public void onClick(View v) {
        clipPanel.host.controls.onButtonClick(v);
    }
}
