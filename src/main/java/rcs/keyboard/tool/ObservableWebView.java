package rcs.keyboard.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its scrolling. getA() is the visible height, getB() the scroll offset and
 * getC() the content height, so getB() + getA() == getC() once the page is scrolled to its end.
 */
public class ObservableWebView extends WebView {

    SizeChangeListener onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnScrollChangedCallback(SizeChangeListener callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onSizeChanged(l, t);
        }
    }

    int getA() {
        return computeVerticalScrollExtent();
    }

    int getB() {
        return computeVerticalScrollOffset();
    }

    int getC() {
        return computeVerticalScrollRange();
    }
}
