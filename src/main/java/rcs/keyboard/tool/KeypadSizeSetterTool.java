/*
 * Shows a full-screen window sized to Conf.width() by Conf.height() that hosts the views driven by
 * a KeypadSizeEditor built in the constructor. show has the editor load its settings, adds the
 * window and reports tool id 7 to the OnToolShowHideListener. hide removes the window and reports
 * the same id. free also has the editor release its views and drops it. setData reduces the
 * candidates view's full and shown heights to a three-way visibilityState.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Svc;

public final class KeypadSizeSetterTool extends FrameLayout implements ITool {
  
  private OnToolShowHideListener toolListener;
  
  /**
   * Created once per instance in the constructor and set to null by free.
   */
  KeypadSizeEditor sizeHelper;
  
  int visibilityState;
  
  public KeypadSizeSetterTool() {
    super(Svc.getContext());
    View base = View.inflate(this.getContext(), LayoutResIds.ak_keypadsizesetter_base, null);
    addView(base);
    sizeHelper = new KeypadSizeEditor(this);
  }

  @Override
  public void show() {
    if (!isShown()) {
      // Settings load on every show, so each opening starts from the stored values.
      sizeHelper.loadSettings();
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      lp.x = 0;
      lp.y = 0;
      lp.width  = Conf.width();
      lp.height = Conf.height();
      lp.type = WindowManager.LayoutParams.TYPE_PHONE;
      lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      lp.format = PixelFormat.TRANSLUCENT;
      lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      setLayoutParams(lp);
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.addView(this, lp);
      toolListener.onToolShow(7);
    }
  }

  @Override
  public void hide() {
    if (isShown()) {
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.removeViewImmediate(this);
      toolListener.onToolHide(7);
    }
  }

  @Override
  public void hideIfAble() {
    hide();
  }

  @Override
  public void setOnToolShowHideListener(OnToolShowHideListener l) {
    this.toolListener = l;
  }

  @Override
  public void free() {
    hide();
    // The null check lets free run more than once; after the first call the editor is gone.
    if (sizeHelper != null) {
      sizeHelper.releaseViews();
      sizeHelper = null;
    }
    destroyDrawingCache();
  }

  @Override
  public void onConfigurationChanged() {
    
  }

  @Override
  public void setData(Map data) {
    // Both heights are needed. For example, full 120 and shown 120 give 0, shown 0 gives 1, and
    // shown 40 gives 2. When both are 0, the equality test wins and the result is 0.
    if (data.containsKey("candidatesviewFullHeight") && data.containsKey("candidatesviewShownHeight")) {
      final int full  = (Integer) data.get("candidatesviewFullHeight");
      final int shown = (Integer) data.get("candidatesviewShownHeight");
      // 0: candidates view fully shown, 1: not shown, 2: partly shown
      visibilityState = full == shown ? 0 : 
                        shown ==   0  ? 1 : 
                                        2;
    }
  }

}
