/*
 * Shows a full-width window at the bottom of the screen with twelve text fields for editing one
 * symbol set, and writes the fields back when it closes. setData picks the set index, show loads
 * that set through SymbolEditorController and adds the window, and hide collects the field texts,
 * passes them to Op.saveSymbols, removes the window and resets the index to 0. The window closes
 * on a touch outside it, on any hardware key while shown, or on the save button. A ConfirmerTool
 * popup asks before the restore button resets the fields.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

import rcs.akbd.inf.ITool;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

/**
 * 符号编辑器
 */
public final class SymbolEditor extends FrameLayout implements ITool {
    /**
     * Must be set through setOnToolShowHideListener before show or hide, since both call it
     * without a null check.
     */
    private OnToolShowHideListener showHideListener;

    /**
     * 符号编辑器控制器
     */
    SymbolEditorController controller;

    /**
     * 用于确认复原符号
     */
    ConfirmerTool symbolPopup;

    /**
     * 当前编辑的符号集
     */
    int symbolSetIndex;

    /**
     * 初始化
     */
    public SymbolEditor() {

        // The layout is inflated before the controller is created because the controller's
        // constructor finds every field and button through this view's findViewById.
        super(Svc.getContext());
        this.addView(View.inflate(this.getContext(), LayoutResIds.ak_symboleditor_base, null));
        this.symbolPopup = new ConfirmerTool();
        this.controller = new SymbolEditorController(this);

    }

    /**
     * 在符号编辑器的外部点击
     */
    final void onOutsideTouch(MotionEvent event) {

        // ACTION_OUTSIDE only arrives because show sets FLAG_WATCH_OUTSIDE_TOUCH; ordinary touches
        // inside the window are ignored here.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.hide();
        }

    }

    /**
     * 拦截硬键盘事件
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        //显示时按任意键即关闭
        if (this.isShown()) {
            // hide also saves the fields, so any key pressed while the editor is open stores the
            // current texts and closes it; returning false leaves the event unconsumed.
            this.hide();
            return false;
        }

        return super.dispatchKeyEventPreIme(event);

    }

    @Override
    public final void free() {

        //移除自身
        this.hide();

        //去除确认栏
        if (this.symbolPopup != null) {
            // hide runs first because it still needs symbolPopup and the controller's fields;
            // releasing them before hiding would leave hide nothing to read.
            this.symbolPopup.free();
            this.symbolPopup = null;
        }

        if (this.controller != null) {
            this.controller.release();
            this.controller = null;
        }

        //销毁绘图缓存
        this.destroyDrawingCache();

    }

    @Override
    public final void hide() {

        //关闭弹出
        this.symbolPopup.hide();

        // isShown is false once the view is off the window, so a second hide neither saves again
        // nor removes a view that is not attached.
        if (this.isShown()) {

            //获得符号
            final String[] editedSymbols = new String[this.controller.symbolEditTexts.length];
            // Field i is saved at position i, matching the order loadSymbolSet filled them.
            for (int index = 0; index < editedSymbols.length; index++) {
                editedSymbols[index] = this.controller.symbolEditTexts[index].getText().toString();
            }

            //保存符号
            Op.saveSymbols(this.symbolSetIndex, editedSymbols);

            //移除窗口
            ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(this);
            // A later show without a new setData therefore edits set 0.
            this.symbolSetIndex = 0;

            // Reports 12 on hide as show does, the same number SymbolSetLinker passes to
            // setToolData and useTool.
            this.showHideListener.onToolHide(12);

        }

    }

    /**
     * Does nothing, so callers such as SymbolPicker.hideIfAble leave an open editor in place.
     */
    @Override
    public final void hideIfAble() {

    }

    @Override
    public final void onConfigurationChanged() {

    }

    @Override
    public final void setData(Map data) {

        // The value must be an Integer; a map without the key keeps the previous index.
        if (data.containsKey("symbolSetIdx")) {
            this.symbolSetIndex = (Integer) data.get("symbolSetIdx");
        }

    }

    @Override
    public final void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {

        this.showHideListener = listener;

    }

    @Override
    public final void show() {

        // The guard keeps the view from being added to the window manager twice.
        if (!this.isShown()) {

            //装入数据
            this.controller.loadSymbolSet(this.symbolSetIndex);

            //加载窗口
            WindowManager.LayoutParams params;

            params = new WindowManager.LayoutParams();
            params.y = 0;
            params.x = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // TYPE_PHONE makes this a system window.
            params.type = WindowManager.LayoutParams.TYPE_PHONE;

            // FLAG_NOT_TOUCH_MODAL passes touches outside the window to windows behind it, and
            // FLAG_WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE; FLAG_NOT_FOCUSABLE is
            // left out so the fields can take focus and input.
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // ADJUST_RESIZE combined with STATE_ALWAYS_VISIBLE below asks for the soft keyboard to
            // stay visible and for this window to be resized around it.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            params.windowAnimations = android.R.style.Animation_Dialog;

            //键盘显示时的情况
            params.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;

            // The same params object is set on the view and then used for addView.
            this.setLayoutParams(params);

            ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this, params);
            this.showHideListener.onToolShow(12);

        }

    }

}
