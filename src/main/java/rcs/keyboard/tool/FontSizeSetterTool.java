/*
 * Shows a panel for adjusting the font size live, sized from Op's portrait or landscape height and
 * paddings. Each up, down or restore click edits Op.opFontSize, persists it with Op.saveFontSize
 * and sends an option-changed broadcast whose "key" extra is "opFontSize". Before the panel opens,
 * show records the current size in savedFontSize. Cancel writes that value back and broadcasts
 * again, while save only closes the panel. All five button listeners call handleClick, which
 * dispatches on view id. show and hide report tool id 15 to the listener set through
 * setOnToolShowHideListener.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

public final class FontSizeSetterTool extends FrameLayout implements ITool {
  
  private OnToolShowHideListener toolListener;
  
  /**
   * Set through setData and subtracted from the panel height in show. It stays 0 until set.
   */
  private int candidatesTopMargin;
  /**
   * The font size captured when the panel opens; the cancel button writes it back.
   */
  private int savedFontSize;
  
  public FontSizeSetterTool() {
    super(Svc.getContext());
    View base = View.inflate(this.getContext(), LayoutResIds.ak_fontsetter_base, null);
    addView(base);
    setupListeners();
  }
  
  private void setupListeners() {
    findViewById(ResourceIds.ak_fontsizesetter_btn_restore).setOnClickListener(new FontSizeRestoreListener(this));
    findViewById(ResourceIds.ak_fontsizesetter_btn_save)   .setOnClickListener(new FontSizeSaveListener   (this));
    findViewById(ResourceIds.ak_fontsizesetter_btn_cancel) .setOnClickListener(new FontSizeCancelListener (this));
    
    findViewById(ResourceIds.ak_fontsizesetter_btn_up)     .setOnClickListener(new FontSizeUpListener     (this));
    findViewById(ResourceIds.ak_fontsizesetter_btn_down)   .setOnClickListener(new FontSizeDownListener   (this));
  }
  
  final void handleClick(View v) {
    if (v.getId() == ResourceIds.ak_fontsizesetter_btn_restore) {
      // Restore sets 0 and leaves the panel open, unlike cancel and save.
      Op.opFontSize = 0;
      Op.saveFontSize();
      final Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
      getContext().sendBroadcast(intent.putExtra("key", "opFontSize"));
    } else if (v.getId() == ResourceIds.ak_fontsizesetter_btn_cancel) {
      // For example, if the panel opens at 3 and up is pressed twice, the size becomes 5, and
      // cancel sets it back to 3 and broadcasts.
      hide();
      Op.opFontSize = savedFontSize;
      Op.saveFontSize();
      final Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
      getContext().sendBroadcast(intent.putExtra("key", "opFontSize"));
    } else if(v.getId() == ResourceIds.ak_fontsizesetter_btn_save) {
      hide();
    } else if(v.getId() == ResourceIds.ak_fontsizesetter_btn_up) {
      // Each step is saved and broadcast at once, so receivers can pick up the new size while the
      // panel is still open.
      Op.opFontSize++;
      Op.saveFontSize();
      final Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
      getContext().sendBroadcast(intent.putExtra("key", "opFontSize"));
    } else if(v.getId() == ResourceIds.ak_fontsizesetter_btn_down) {
      Op.opFontSize--;
      Op.saveFontSize();
      final Intent intent = new Intent("com.velrorex.intent.action.optionChanged");
      getContext().sendBroadcast(intent.putExtra("key", "opFontSize"));
    }
  }
  
  @Override
  public void show() {
    if (!isShown()) {
      // This is captured only when the panel is not already shown, so a repeated show cannot
      // overwrite the value that cancel restores.
      savedFontSize = Op.opFontSize;
      
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      int paddingLeft  = Conf.isPort() ? Op.opPortraitPaddingLeft  : Op.opLandscapePaddingLeft;
      int paddingRight = Conf.isPort() ? Op.opPortraitPaddingRight : Op.opLandscapePaddingRight;
      lp.x = paddingLeft;
      lp.y = 0;
      // The width spans the screen minus the orientation's side paddings, and x shifts the panel
      // by the left padding. For example, 1080 with paddings 20 and 40 gives x 20 and width 1020.
      lp.width  = Conf.width() - paddingLeft - paddingRight;
      // The height is the orientation's stored height minus candidatesTopMargin, for example 600 -
      // 50 = 550.
      lp.height = (Conf.isPort() ? Op.opPortraitHeightPixels : Op.opLandscapeHeightPixels) 
                - candidatesTopMargin;
      lp.type = WindowManager.LayoutParams.TYPE_PHONE;
      lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
      lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
      lp.format = PixelFormat.TRANSLUCENT;
      lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
      setLayoutParams(lp);
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.addView(this, lp);
      // Id 15 is reported only after the window has been added; hide reports the same id after
      // removal.
      toolListener.onToolShow(15);
    }
  }

  @Override
  public void hide() {
    if (isShown()) {
      final WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
      wm.removeViewImmediate(this);
      toolListener.onToolHide(15);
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
    destroyDrawingCache();
  }

  @Override
  public void onConfigurationChanged() {
    // The layout is inflated again and the listeners reattached, so the views use resources for
    // the new configuration.
    removeAllViews();
    final View base = View.inflate(this.getContext(), LayoutResIds.ak_fontsetter_base, null);
    addView(base);
    setupListeners();
  }

  @Override
  public void setData(Map data) {
    if (data.containsKey("candidatesviewTopMarginForTool")) {
      // The cast unboxes the value, so the value must be an Integer.
      candidatesTopMargin = (Integer) data.get("candidatesviewTopMarginForTool");
    }
  }

}
