/*
 * Shows a window over the keyboard area listing five symbol sets, each labelled with one character
 * from Op.getRepresentSymbols, and hands the chosen set to another tool through the Svc service.
 * The qwerty row carries tag 0 and the four numbered buttons tags 1 to 4; a click or a completed
 * row touch hides this window and calls setToolData and useTool with 12 and the tag as
 * symbolSetIdx, while cancel only hides. show sizes the window from the orientation-dependent
 * height and paddings minus the candidates margin given through setData. onConfigurationChanged
 * re-inflates the layout and binds the listeners again.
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

import java.util.HashMap;
import java.util.Map;

import rcs.akbd.inf.IService;
import rcs.akbd.inf.ITool;
import rcs.akbd.util.Conf;
import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

/**
 * 符号集选择，选中后打开符号编辑器
 */
@Deprecated
public final class SymbolSetLinker extends FrameLayout implements ITool {

    /**
     * Set through setOnToolShowHideListener; show and hide call it without a null check.
     */
    private OnToolShowHideListener showHideListener;
    /**
     * Pixels taken off the window height in show; 0 until setData supplies it.
     */
    private int candidatesViewTopMargin;

    /**
     * The only constructor is private and marked deprecated.
     */
    @Deprecated
    private SymbolSetLinker(){
        super(Svc.getContext());
        // Listeners are bound only after the layout is inflated, because bindListeners looks every
        // view up by id.
        this.addView(View.inflate(this.getContext(), LayoutResIds.ak_symboleditorlinker_base,null));
        this.bindListeners();
    }

    /**
     * 绑定事件
     */
    private void bindListeners(){

        //绑定按钮
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_cancel).setOnClickListener(new LinkerCancelClickListener(this));

        //绑定符号集的tag
        this.findViewById(ResourceIds.ak_symboleditorlinker_lna_qwertysymbol).setTag(0);
        // Each tag is the set index onButtonClick later sends, so tag and button order must match
        // the set numbering.
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol1).setTag(1);
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol2).setTag(2);
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol3).setTag(3);
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol4).setTag(4);

        //绑定符号集的点击事件
        this.findViewById(ResourceIds.ak_symboleditorlinker_lna_qwertysymbol).setOnTouchListener(new LinkerQwertyTouchListener(this));
        // Each numbered button has its own listener class, and all four lead to onButtonClick.
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol1).setOnClickListener(new Symbol1ClickListener(this));
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol2).setOnClickListener(new Symbol2ClickListener(this));
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol3).setOnClickListener(new Symbol3ClickListener(this));
        this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol4).setOnClickListener(new Symbol4ClickListener(this));

    }

    /**
     * 点击事件按钮
     */
    final void onButtonClick(View view){

        // Every view other than cancel counts as a set choice and must carry an Integer tag.
        if(view.getId() == ResourceIds.ak_symboleditorlinker_btn_cancel){

            //取消
            this.hide();

        }
        else{

            //获得服务
            final IService service = Svc.getInstance();

            //隐藏自身，将tag作为符号集传给符号编辑器并显示
            this.hide();
            // This window is hidden before the other tool is given its data and used.
            final HashMap<String,Object> data = new HashMap<>();
            // Example: tapping btn_34symbol3 sends symbolSetIdx 3, the same key
            // SymbolEditor.setData reads.
            data.put("symbolSetIdx",(Integer) view.getTag());
            service.setToolData(12, data);
            service.useTool(12);

        }

    }

    /**
     * qwerty的触摸事件
     */
    final void onQwertySymbolTouch(View view,MotionEvent event){

        //处理整行和文字的事件
        if (view.getId() == ResourceIds.ak_symboleditorlinker_lna_qwertysymbol) {

            //拦截按下事件
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Pressing anywhere on the row marks the inner qwerty button pressed, so the whole
                // row behaves as one button.
                this.findViewById(ResourceIds.ak_symboleditorlinker_btn_qwertysymbol).setPressed(true);
            }

        }

        //处理抬起
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // On release the row itself, tagged 0, is passed to onButtonClick, so set 0 is chosen.
            final View row = this.findViewById(ResourceIds.ak_symboleditorlinker_lna_qwertysymbol);
            // A release counts only while the inner button is still marked pressed; clearing it
            // first stops a second release from choosing again.
            if (this.findViewById(ResourceIds.ak_symboleditorlinker_btn_qwertysymbol).isPressed()) {
                this.findViewById(ResourceIds.ak_symboleditorlinker_btn_qwertysymbol).setPressed(false);
                this.onButtonClick(row);
            }

        }

    }

    /**
     * 更新符号标签
     */
    private void updateSymbolLabels(){

        // The array needs at least five entries; entry i labels the control tagged i.
        final char[] representSymbols = Op.getRepresentSymbols();

        ((TextView) this.findViewById(ResourceIds.ak_symboleditorlinker_btn_qwertysymbol)).setText(String.valueOf(representSymbols[0]));
        ((TextView) this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol1)).setText(String.valueOf(representSymbols[1]));
        ((TextView) this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol2)).setText(String.valueOf(representSymbols[2]));
        ((TextView) this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol3)).setText(String.valueOf(representSymbols[3]));
        ((TextView) this.findViewById(ResourceIds.ak_symboleditorlinker_btn_34symbol4)).setText(String.valueOf(representSymbols[4]));

    }

    @Override
    public final void free() {
        // free only hides and drops the drawing cache; views and listeners remain.
        this.hide();
        this.destroyDrawingCache();
    }

    @Override
    public final void hide() {

        if(this.isShown()){
            ((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).removeViewImmediate(this);
            // Removal and the report of 11 happen only while attached, so repeated hides are
            // harmless.
            this.showHideListener.onToolHide(11);
        }

    }

    @Override
    public final void hideIfAble() {
        // Same as hide.
        this.hide();
    }

    @Override
    public final void onConfigurationChanged() {
        // The fresh views have no tags or listeners, so bindListeners must run again; their labels
        // are filled on the next show by updateSymbolLabels.
        this.removeAllViews();
        this.addView(View.inflate(this.getContext(),LayoutResIds.ak_symboleditorlinker_base,null));
        this.bindListeners();
    }

    @Override
    public final void setData(Map data) {

        // The value must be an Integer; without the key the previous margin is kept.
        if(data.containsKey("candidatesviewTopMarginForTool")){
            this.candidatesViewTopMargin = (Integer)data.get("candidatesviewTopMarginForTool");
        }

    }

    @Override
    public final void setOnToolShowHideListener(ITool.OnToolShowHideListener listener) {
        this.showHideListener = listener;
    }

    @Override
    public final void show() {

        if(!this.isShown()){

            //初始化字符
            this.updateSymbolLabels();

            //加载窗口
            WindowManager.LayoutParams params;

            // Example: portrait, screen width 1080, paddings 20 and 30, height 800, margin 120
            // gives x = 20, width = 1080 - 20 - 30 = 1030 and height = 800 - 120 = 680.
            final int paddingLeft = Conf.isPort() ? Op.opPortraitPaddingLeft:Op.opLandscapePaddingLeft;
            final int paddingRight = Conf.isPort() ? Op.opPortraitPaddingRight:Op.opLandscapePaddingRight;

            params = new WindowManager.LayoutParams();
            params.x = paddingLeft;
            // With BOTTOM|LEFT gravity, x counts from the left edge and y = 0 puts the window
            // flush with the bottom.
            params.y = 0;
            params.width = Conf.width() - paddingLeft - paddingRight;
            params.height = (Conf.isPort() ? Op.opPortraitHeightPixels:Op.opLandscapeHeightPixels) - this.candidatesViewTopMargin;
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // FLAG_NOT_FOCUSABLE keeps input focus where it was, and FLAG_NOT_TOUCH_MODAL lets
            // touches outside reach other windows.
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;

            // The same params object is set on the view and then used for addView.
            this.setLayoutParams(params);

            ((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).addView(this,params);
            // Reports 11 on show as hide does.
            this.showHideListener.onToolShow(11);

        }

    }

}
