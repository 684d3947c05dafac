package rcs.keyboard.tool;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of the update notice. A page that fits without scrolling is already read to
 * its end, so once it has loaded the scroll callback checks it as a scroll would.
 */
class UpdateInfoWebViewClient extends WebViewClient {

    final UpdateInfoPopup popup;

    UpdateInfoWebViewClient(UpdateInfoPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        popup.webView.onScrollChangedCallback.onSizeChanged(view.getScrollX(), view.getScrollY());
    }
}
