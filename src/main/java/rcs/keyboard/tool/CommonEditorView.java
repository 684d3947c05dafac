/*
 * Shows the common-phrase editor as a full-screen overlay window added through WindowManager,
 * acting as tool 9 of the keyboard's ITool set. show resets the selection before adding the
 * window, and hide closes the confirmation bar, saves Op.opCommons and removes the window. Both
 * report to the show/hide listener, so setOnToolShowHideListener must be called before either one
 * reaches that step.
 */
package rcs.keyboard.tool;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

public final class CommonEditorView extends FrameLayout implements ITool {
    private ITool.OnToolShowHideListener showHideListener;
    ConfirmerTool inputBar;
    CommonEditorController controller;
    
    public CommonEditorView() {
        super(Svc.getContext());
        addView(View.inflate(this.getContext(), LayoutResIds.ak_commoneditor_base, null));
        // The confirmation bar is created before the controller, which uses it for the delete and
        // restore prompts.
        inputBar = new ConfirmerTool();
        controller = new CommonEditorController(this);
    }
    
    @Override
    public void hideIfAble() {
    }
    
    @Override
    public void show() {
        // The isShown guard stops the view from being added to WindowManager twice.
        if (!this.isShown()) {
            controller.resetSelection();
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.x = 0;
            params.y = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // Not touch modal, so touches outside this window go to the windows behind it, and
            // outside touches are still reported here.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Adjust resize lets the window shrink when a soft input method appears, keeping the
            // text fields visible.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            params.windowAnimations = android.R.style.Animation_Dialog;
            this.setLayoutParams(params);
            ((WindowManager) getContext().getSystemService("window")).addView(this, params);
            
            showHideListener.onToolShow(9);
        }
    }
    
    @Override
    public void hide() {
        // The confirmation bar is hidden even when the editor itself is not shown.
        inputBar.hide();
        if (isShown()) {
            // Phrases are saved before the window is removed, so closing by a button or by a key
            // both persist the edits.
            Op.saveCommons(getContext());
            ((WindowManager) getContext().getSystemService("window")).removeViewImmediate(this);
            
            showHideListener.onToolHide(9);
        }
    }
    
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // While shown, every key event that arrives before the IME, not only back, closes the
        // editor and is reported as unhandled.
        if (isShown()) {
            this.hide();
            return false;
        }
        return super.dispatchKeyEventPreIme(event);
    }
    
    @Override
    public void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {
        this.showHideListener = listener;
    }
    
    @Override
    public void setData(Map data) {
    }
    
    @Override
    public void onConfigurationChanged() {
    }
    
    /**
     * After free, inputBar and controller are null, so this instance cannot be shown again.
     */
    @Override
    public void free() {
        this.hide();
        if (inputBar != null) {
           inputBar.free();
           inputBar = null;
        }
        if (controller != null) {
           controller.release();
           controller = null;
        }
        this.destroyDrawingCache();
    }
}
