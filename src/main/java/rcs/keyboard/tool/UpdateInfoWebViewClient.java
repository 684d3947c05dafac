package rcs.keyboard.tool;

import android.webkit.WebViewClient;

/**
 * The web view client of the update notice; the page is local text, so the default handling stays.
 */
class UpdateInfoWebViewClient extends WebViewClient {

    final UpdateInfoPopup popup;

    UpdateInfoWebViewClient(UpdateInfoPopup popup) {
        this.popup = popup;
    }
}
