/*
 * Shows a full-screen notice window with cancel and commit buttons, at most one at a time across
 * all instances, and only while a string flag in the default shared preferences still reads
 * "true". show checks the flag, the windowManager field and the static isPopupShown, then adds the
 * window; hide clears both markers and removes it. Cancel writes "false" to the flag so later show
 * calls do nothing, commit only hides, and a back press or a hardware key while shown also hides.
 * setData and setOnToolShowHideListener ignore their arguments, so no show or hide is reported to
 * any listener.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;

/**
 * 符号更新提示
 *
 */
public class SymbolUpdateInfoTool extends FrameLayout implements View.OnClickListener,ITool {

    //静态状态
    private static boolean isPopupShown = false;

    //成员变量
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    /**
     * Replaced in onConfigurationChanged when the layout is inflated again.
     */
    private Button cancelButton,commitButton;
    /**
     * Non-null only between show adding the window and hide removing it, so it doubles as the
     * attached marker.
     */
    private WindowManager windowManager;

    /**
     * 加载这个布局
     */
    public SymbolUpdateInfoTool() {

        super(Svc.getContext());
        this.addView(View.inflate(this.getContext(), LayoutResIds.k_symbolupdateinfo,null));

        this.cancelButton = (Button)this.findViewById(ResourceIds.popup_symbol_cancle);
        this.commitButton = (Button)this.findViewById(ResourceIds.popup_symbol_commit);

        // This class is itself the click listener and tells the buttons apart by id in onClick.
        this.cancelButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);

    }

    /**
     * 拦截硬键盘事件
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        //显示时按任意键即隐藏
        if(this.isShown()){
            // Returns false, so the key event is not consumed.
            this.hide();
            return false;
        }

        return super.dispatchKeyEventPreIme(event);

    }

    @Override
    public void free() {
        this.hide();
        this.destroyDrawingCache();
    }

    @Override
    public void hide() {
        // The static flag is cleared first so a later show from any instance can open the notice
        // again.
        isPopupShown = false;
        if(this.windowManager!=null){
            // The field is cleared before removal, so a second hide reached during removal finds
            // null and does nothing.
            final WindowManager wm = this.windowManager;
            this.windowManager = null;
            wm.removeViewImmediate(this);
        }
    }

    @Override
    public void hideIfAble() {
        this.hide();
    }

    @Override
    public void onClick(View view) {

        if(view.getId() == ResourceIds.popup_symbol_cancle){
            // commit writes synchronously, and show reads the same key with "true" as default, so
            // only this button stops later notices.
            final SharedPreferences.Editor pe = PreferenceManager.getDefaultSharedPreferences(this.getContext()).edit();
            pe.putString("opSymbolNotificationShown(v0.9999.1)","false");
            pe.commit();
            this.hide();
        }
        else if(view.getId() == ResourceIds.popup_symbol_commit){
            // Commit leaves the flag alone, so the notice can appear again on a later show.
            this.hide();
        }

    }

    @Override
    public void onConfigurationChanged() {

        // Fresh views from the new inflate need the buttons looked up and bound again.
        this.removeAllViews();
        this.addView(View.inflate(this.getContext(), LayoutResIds.k_symbolupdateinfo,null));

        this.cancelButton = (Button)this.findViewById(ResourceIds.popup_symbol_cancle);
        this.commitButton = (Button)this.findViewById(ResourceIds.popup_symbol_commit);

        this.cancelButton.setOnClickListener(this);
        this.commitButton.setOnClickListener(this);

    }

    /**
     * 按下按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key on key-down hides and is consumed; other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.hide();
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes no data.
     */
    @Override
    public void setData(Map data) {

    }

    /**
     * Keeps no listener.
     */
    @Override
    public void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {

    }

    @Override
    public void show() {

        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // All three conditions must hold: the flag is unset or "true", this instance is not
        // attached, and no instance has the notice open.
        if(sp.getString("opSymbolNotificationShown(v0.9999.1)","true").equals("true") && this.windowManager==null && !isPopupShown){

            // Assigned before addView, so this field marks the window as attached from here on.
            this.windowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
            isPopupShown = true;

            // layoutParams is reused on every show; the flags are OR-ed in, so repeated shows end
            // with the same bits.
            this.layoutParams.x = 0;
            this.layoutParams.y = 0;
            this.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            this.layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            this.layoutParams.format = PixelFormat.TRANSLUCENT;
            // With MATCH_PARENT on both sides the window covers the screen, so CENTER_HORIZONTAL
            // has no visible effect on placement.
            this.layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

            this.setLayoutParams(this.layoutParams);

            // The view is added with the reused params already set on it.
            this.windowManager.addView(this, this.layoutParams);

        }

    }

}
