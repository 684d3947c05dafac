/*
 * Shows a centered confirmation window with a title, body text and OK and cancel buttons, drawn as
 * an overlay through the WindowManager. setData stores the texts and the action. show copies the
 * texts into the views and adds the window. The three listener classes route touches and clicks
 * back into handleTouch and handleClick. Cancel, OK or a touch outside removes the window, and OK
 * then runs the action. isShown() keeps show and hide from adding or removing the view twice.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Svc;

public final class ConfirmerTool extends FrameLayout implements ITool {

  private String title;
  private String content;
  /**
   * Set from the "run" entry of setData; free clears it.
   */
  private Runnable okAction;
  
  public ConfirmerTool() {
    super(Svc.getContext());
    View base = View.inflate(this.getContext(), LayoutResIds.ak_confirmer_base, null);
    addView(base);
    setupListeners();
  }
  
  private void setupListeners() {
    setOnTouchListener  (new ConfirmerTouchListener (this));
    findViewById(ResourceIds.ak_confirmer_btn_cancel).setOnClickListener(new ConfirmerCancelListener(this));
    findViewById(ResourceIds.ak_confirmer_btn_ok)    .setOnClickListener(new ConfirmerOkListener    (this));
  }
  
  void handleTouch(MotionEvent event) {
    // ACTION_OUTSIDE reaches this view only because show sets FLAG_WATCH_OUTSIDE_TOUCH, so a tap
    // anywhere outside the dialog dismisses it.
    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) { 
      hide(); 
    }
  }
  
  void handleClick(View v) {
    final int id = v.getId();
    if (id == ResourceIds.ak_confirmer_btn_cancel) {
      hide();
    } else if (id == ResourceIds.ak_confirmer_btn_ok) {
      // Hiding comes first, so the dialog has already left the window when the action runs.
      hide(); 
      okAction.run();
    }
  }
  
  private void updateTexts() {
    ((TextView) findViewById(ResourceIds.ak_confirmer_txt_title)  ).setText(title);
    ((TextView) findViewById(ResourceIds.ak_confirmer_txt_content)).setText(content);
  }

  @Override
  public void free() {
    hide();  
    okAction = null;
    destroyDrawingCache(); 
  }

  @Override
  public void hide() {
    if (isShown()) {
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.removeViewImmediate(this);
    }
  }

  @Override
  public void hideIfAble() {
    hide();
  }

  @Override
  public void onConfigurationChanged() {
    
  }

  @Override
  public void setData(Map data) {
    // All three keys must be present. Otherwise nothing changes and the previous title, content
    // and action stay.
    if (data.containsKey("title") && data.containsKey("content") && data.containsKey("run")) {
      title   = (String)   data.get("title");
      content = (String)   data.get("content");
      okAction= (Runnable) data.get("run");
    }
  }

  @Override
  public void setOnToolShowHideListener(OnToolShowHideListener listener) {
  }

  @Override
  public void show() {
    if (!isShown()) {
      // The texts are copied on every show, so a setData call made while the dialog is hidden
      // appears the next time it opens.
      updateTexts();
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      lp.x = 0;
      lp.y = 0;
      // The width is 80% of Conf.width(). For example, 1080 gives (int) 864.0f = 864 pixels, and
      // the height wraps the content.
      lp.width  = (int) (Conf.width() * 0.8f);
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.type = WindowManager.LayoutParams.TYPE_PHONE;
      lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
      // FLAG_NOT_FOCUSABLE leaves key input with the window behind. NOT_TOUCH_MODAL with
      // WATCH_OUTSIDE_TOUCH lets outside touches pass through while still reporting them.
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      lp.format = PixelFormat.TRANSLUCENT;
      lp.gravity = Gravity.CENTER;
      setLayoutParams(lp);
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.addView(this, lp);
    }
  }

}
