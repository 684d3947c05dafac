/*
 * Pops up a small fixed-size window of twelve symbol keys anchored above a point given through
 * setData, and owns the SymbolEditor that its edit button opens. setData feeds the same map to the
 * editor and reads the anchor, the input-view offset and the set index; show then loads that set
 * into the keys and adds the window. SymbolPickerController handles the keys and the edit and hide
 * buttons, and hide closes the editor before removing the picker. The picker and its editor share
 * one show/hide listener.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Svc;
import rcs.akbd.util.Unit;

/**
 * 符号选取器
 *
 */
public final class SymbolPicker extends FrameLayout implements ITool{

    /**
     * Set through setOnToolShowHideListener, which also hands it to the editor; show and hide call
     * it without a null check.
     */
    private OnToolShowHideListener showHideListener;

    /**
     * 符号选取器控制器
     */
    SymbolPickerController controller;

    /**
     * 符号编辑器
     */
    SymbolEditor symbolEditor;

    /**
     * 当前编辑的符号集的id
     */
    int symbolSetIdx;

    /**
     * 中心轴位置
     */
    private int centerBottomX,centerBottomY;

    /**
     * 宽和高
     */
    private int width,height;

    /**
     * 输入框顶部距离上方的高度距离
     */
    private int inputViewTop;

    /**
     * 初始化这个选取器并加载版式
     */
    public SymbolPicker() {

        // The layout is inflated and the editor created before the controller, because the
        // controller finds its views through this picker and its edit button uses symbolEditor.
        super(Svc.getContext());
        this.addView(View.inflate(this.getContext(), LayoutResIds.ak_symbolpicker_base,null));
        this.symbolEditor = new SymbolEditor();
        this.controller = new SymbolPickerController(this);

        // The 222 by 146 dp size is converted to pixels once here and used both as the window size
        // and to centre the window on the anchor in show.
        this.width = (int)Unit.dpToPx(222.0F);
        this.height = (int)Unit.dpToPx(146.0F);

    }

    /**
     * 在符号选择器的外部点击
     */
    final void onOutsideTouch(MotionEvent event) {

        // Only arrives because show sets FLAG_WATCH_OUTSIDE_TOUCH.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.hide();
        }

    }

    @Override
    public final void free() {

        // Hiding first lets hide still reach symbolEditor, which is freed and cleared just after.
        this.hide();

        //解除绑定
        if (this.symbolEditor != null) {
            this.symbolEditor.free();
            this.symbolEditor = null;
        }

        if (this.controller != null) {
            this.controller.release();
            this.controller = null;
        }

        this.destroyDrawingCache();
    }

    @Override
    public final void hide() {

        //隐藏时关闭编辑器
        this.symbolEditor.hide();

        // Removal and the report of 10 happen only while attached, so repeated hides are harmless.
        if (this.isShown()) {

            //移除窗口
            ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(this);
            this.showHideListener.onToolHide(10);

        }

    }

    @Override
    public final void hideIfAble() {
        // The editor's hideIfAble does nothing, so an open editor stays while the picker window is
        // removed.
        this.symbolEditor.hideIfAble();
        if(this.isShown()){
            ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(this);
            this.showHideListener.onToolHide(10);
        }
    }

    @Override
    public final void onConfigurationChanged() {

    }

    @Override
    public final void setData(Map data) {

        //设置符号编辑器
        this.symbolEditor.setData(data);

        //定位
        if(data.containsKey("inputviewTopInWindow")){
            // Values must be Integers; any key missing from the map keeps its previous value.
            this.inputViewTop = (Integer) data.get("inputviewTopInWindow");
        }


        //符号集id
        if(data.containsKey("symbolSetIdx")){
            this.symbolSetIdx = (Integer)data.get("symbolSetIdx");
        }

        //中心位置
        if(data.containsKey("centerBottomX")){
            this.centerBottomX = (Integer)data.get("centerBottomX");
        }
        if(data.containsKey("centerBottomY")){
            this.centerBottomY = (Integer)data.get("centerBottomY");
        }

    }

    @Override
    public final void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {
        // The editor gets the same listener so its own shows and hides are reported too.
        this.symbolEditor.setOnToolShowHideListener(listener);
        this.showHideListener = listener;
    }

    @Override
    public final void show() {

        // Not shown while the editor is open, so show never puts the picker on top of the editor.
        if(!this.isShown() && !this.symbolEditor.isShown()){

            //加载符号集
            this.controller.loadSymbolSet(this.symbolSetIdx);

            //布局坐标
            WindowManager.LayoutParams params;

            //更新位置
            params = new WindowManager.LayoutParams();
            // Example: width 600, height 400, centerBottomX 540, centerBottomY 50, inputViewTop
            // 1200 gives x = 540 - 300 = 240 and y = 1200 + 50 - 400 = 850, so the window's bottom
            // edge sits at 1250, centred on 540; odd widths lose the half pixel to integer
            // division.
            params.x = this.centerBottomX - this.width/2;
            params.y = this.inputViewTop + this.centerBottomY - this.height;
            params.width = this.width;
            params.height = this.height;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;

            // FLAG_LAYOUT_IN_SCREEN places the window in full-screen coordinates, matching the
            // LEFT|TOP offsets; FLAG_NOT_FOCUSABLE keeps input focus where it was and also implies
            // non-modal touches, so outside touches reach other windows.
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.format = PixelFormat.TRANSLUCENT;

            // The same params object is set on the view and then used for addView.
            this.setLayoutParams(params);

            ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this, params);
            // Reports 10 on show as hide does.
            this.showHideListener.onToolShow(10);
        }

    }

}
