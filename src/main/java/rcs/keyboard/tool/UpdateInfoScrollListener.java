/*
 * Registered by the UpdateInfoPopup constructor. It turns the cancel and commit buttons black and
 * clickable once a size change finds getB() plus getA() equal to getC(). Any other size change
 * leaves the buttons as they are.
 */
package rcs.keyboard.tool;

import android.graphics.Color;
import android.util.Log;

class UpdateInfoScrollListener implements SizeChangeListener {

    final UpdateInfoPopup popup;

    UpdateInfoScrollListener(UpdateInfoPopup updateInfoPopup) {
        this.popup = updateInfoPopup;
    }

    @Override
    public void onSizeChanged(int w, int h) {
        Log.d("", "공," + String.valueOf(popup.webView.getA()) + ", " + String.valueOf(popup.webView.getB()) + ", " + String.valueOf(popup.webView.getC()) + ", " + h);
        if (popup.webView.getB() + popup.webView.getA() == popup.webView.getC()) {
            popup.cancelButton.setTextColor(Color.parseColor("#000000"));
            popup.commitButton.setTextColor(Color.parseColor("#000000"));
            popup.cancelButton.setClickable(true);
            popup.commitButton.setClickable(true);
        }
    }
    
}
