/*
 * Shows a full-screen notice whose HTML comes from a string resource, with cancel and commit
 * buttons that start grey and unclickable. The web view's listeners enable both buttons once
 * getB() plus getA() equals getC(). Either button or the back key removes the window. Cancel also
 * stores "false" under the preference that show checks, so the popup stops appearing. The
 * windowManager field marks this instance as attached, and the static popupShown flag blocks every
 * instance while one is open.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;

public class UpdateInfoPopup extends FrameLayout implements View.OnClickListener, ITool {
  
  ObservableWebView webView;
  Button cancelButton, commitButton;
  /**
   * Non-null only while the view is attached. show sets it and hide clears it.
   */
  private WindowManager windowManager;

  public UpdateInfoPopup() {
    super(Svc.getContext());
    addView(View.inflate(getContext(), LayoutResIds.k_updateinfo, null));
    cancelButton = (Button) findViewById(ResourceIds.popup_num_cancle);
    cancelButton.setOnClickListener(this);
    commitButton = (Button) findViewById(ResourceIds.popup_num_commit);
    commitButton.setOnClickListener(this);
    
    cancelButton.setTextColor(Color.parseColor("#CDCDCD"));
    commitButton.setTextColor(Color.parseColor("#CDCDCD"));
    cancelButton.setClickable(false);
    commitButton.setClickable(false);
    
    webView = (ObservableWebView) findViewById(ResourceIds.webViewdialog) ;
    final String text = getResources().getString(StringResIds.string_hello);
    // The text is loaded as inline UTF-8 HTML rather than fetched from a URL.
    webView.loadDataWithBaseURL("a", text, "text/html", "utf-8", null);
    webView.setWebViewClient(new UpdateInfoWebViewClient(this));
    webView.setOnScrollChangedCallback(new UpdateInfoScrollListener(this));
  }

  /**
   * Static and shared by every instance, so while one popup is attached, show on another does
   * nothing.
   */
  private static boolean popupShown = false;

  @Override
  public void free() {
    hide();  
    destroyDrawingCache();    
  }

  @Override
  public void hide() {
    // Cleared even when nothing is attached, so a later show is not blocked.
    popupShown = false;
    if (windowManager != null) {
        final WindowManager wm = windowManager;
        // The field is cleared before removal, so any later hide finds null and does not remove
        // the view again.
        windowManager = null;
        wm.removeViewImmediate(this);    
    }
  }

  @Override
  public void hideIfAble() {
    hide();
  }

  @Override
  public void onClick(View v) {
      if (v.getId() == ResourceIds.popup_num_cancle) {
          SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
          // Once "false" is stored, the test in show fails from then on. commit writes it
          // synchronously before the window closes.
          edit.putString("opNotificationShown(2014.05.30)", "false");
          edit.commit();
          hide();
      } else if (v.getId() == ResourceIds.popup_num_commit) {          
          hide();
      }
  }

  @Override
  public void onConfigurationChanged() {
    // Rebuilds the views as the constructor does but attaches UpdateInfoConfigScrollListener. The
    // buttons return to grey and unclickable until that listener enables them.
    removeAllViews();
    addView(View.inflate(getContext(), LayoutResIds.k_updateinfo, null));
    cancelButton = (Button) findViewById(ResourceIds.popup_num_cancle);
    cancelButton.setOnClickListener(this);
    commitButton = (Button) findViewById(ResourceIds.popup_num_commit);
    commitButton.setOnClickListener(this);
    
    cancelButton.setTextColor(Color.parseColor("#CDCDCD"));
    commitButton.setTextColor(Color.parseColor("#CDCDCD"));
    cancelButton.setClickable(false);
    commitButton.setClickable(false);
    
    webView = (ObservableWebView) findViewById(ResourceIds.webViewdialog) ;
    final String text = getResources().getString(StringResIds.string_hello);
    webView.loadDataWithBaseURL("a", text, "text/html", "utf-8", null);
    webView.setWebViewClient(new UpdateInfoWebViewClient(this));
    webView.setOnScrollChangedCallback(new UpdateInfoConfigScrollListener(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = true;
    // Back on key down closes the popup and counts as handled; other keys go to FrameLayout.
    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
        hide();  
    } else {
      handled = super.onKeyDown(keyCode, event);
    }
    return handled;
  }

  @Override
  public void setData(Map data) {

  }

  @Override
  public void setOnToolShowHideListener(OnToolShowHideListener l) {

  }

  @Override
  public void show() {
      // The preference defaults to "true", so the popup keeps showing until cancel stores "false".
      if(PreferenceManager.getDefaultSharedPreferences(this.getContext()).getString("opNotificationShown(2014.05.30)", "true").equals("true")) {
          // Both checks must pass: this instance is not attached, and no other instance has set
          // popupShown.
          if (windowManager == null && !popupShown) {
              windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
              popupShown = true;
              WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
              lp.x = 0;
              lp.y = 0;
              // MATCH_PARENT in both directions makes the popup fill the screen.
              lp.width = WindowManager.LayoutParams.MATCH_PARENT;
              lp.height = WindowManager.LayoutParams.MATCH_PARENT;
              lp.type = WindowManager.LayoutParams.TYPE_PHONE;
              lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
              lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
              lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
              lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
              lp.format = PixelFormat.TRANSLUCENT;
              lp.gravity = Gravity.CENTER_HORIZONTAL;
              setLayoutParams(lp);
              windowManager.addView(this, lp);
          }
      }
  }

}
