/*
 * Binds SymbolPicker's twelve symbol keys and its edit and hide buttons, and tracks touches across
 * the keys. onSymbolTouch hit-tests each key against the touch point: down presses the key under
 * the finger, move shifts the press to whichever key the finger is over, and up or cancel over a
 * key hides the picker and sends that key's text to the Svc instance. onButtonClick hides the
 * picker and, for edit, passes the current set index to the editor and shows it.
 */
package rcs.keyboard.tool;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

/**
 * 符号选取器控制器
 *
 */
final class SymbolPickerController {

    //成员对象
    final SymbolPicker picker;

    /**
     * 控制按钮
     */
    View editButton, hideButton;

    /**
     * The key currently drawn pressed during a touch, or null when none.
     */
    TextView pressedKey;

    /**
     * 符号键位
     */
    TextView[] symbolKeys;

    /**
     * 初始化符号选择器控制器
     */
    SymbolPickerController(SymbolPicker picker) {

        //获得源
        this.picker = picker;

        //布局的触摸监听器
        this.picker.setOnTouchListener(new ToolTouchListener(this));

        //找到按钮
        this.editButton = this.picker.findViewById(ResourceIds.ak_symbolpicker_btn_edit);
        this.hideButton = this.picker.findViewById(ResourceIds.ak_symbolpicker_btn_hide);

        //获得symbol键位
        this.symbolKeys = new TextView[12];
        for (int index = 0; index < this.symbolKeys.length; index++) {
            // Ids are resolved by name, ak_symbolpicker_btn_symbol_0 to _11; key i later shows
            // column i of the loaded set.
            this.symbolKeys[index] = (TextView) this.picker.findViewById(this.picker.getResources().getIdentifier("ak_symbolpicker_btn_symbol_" + index, "id", this.picker.getContext().getPackageName()));
        }

        //绑定按钮点击
        this.editButton.setOnClickListener(new ToolClickListener(this));
        // The edit and hide buttons get different listener classes.
        this.hideButton.setOnClickListener(new ToolSecondClickListener(this));

    }

    /**
     * 释放引用
     */
    void release() {
        // Drops the view references; picker is final and stays.
        this.editButton = null;
        this.hideButton = null;
        this.symbolKeys = null;
        this.pressedKey = null;
    }

    /**
     * 加载符号集
     */
    void loadSymbolSet(int setIdx) {

        //更新所有符号
        for (int index = 0; index < this.symbolKeys.length; index++) {
            // Each key shows the single character at row setIdx, column index.
            this.symbolKeys[index].setText(String.valueOf(Op.opSymbols[setIdx][index]));
        }

    }

    /**
     * 点击事件
     */
    void onButtonClick(View view) {

        final int viewId = view.getId();

        // The picker is hidden before the editor is shown because picker.hide also hides the
        // editor; the reverse order would close the editor and save its fields at once.
        if (viewId == ResourceIds.ak_symbolpicker_btn_edit) {//编辑

            //关闭选择器
            this.picker.hide();

            //将当前符号集传给符号编辑器并显示
            final HashMap<String,Object> data = new HashMap<String,Object>();
            // The index comes from the picker's own field, set by its setData.
            data.put("symbolSetIdx",this.picker.symbolSetIdx);

            this.picker.symbolEditor.setData(data);
            this.picker.symbolEditor.show();

        } else if (viewId == ResourceIds.ak_symbolpicker_btn_hide) {//隐藏事件
            this.picker.hide();
        }

    }

    /**
     * 符号区域的触摸事件
     */
    void onSymbolTouch(View view, MotionEvent event) {

        //读取action
        final int action = event.getAction();

        //获得符号
        final int symbolCount = symbolKeys.length;

        //记录矩形
        final Rect rect = new Rect();

        //确认操作
        if (action == MotionEvent.ACTION_DOWN) {//按下

            // The first key whose hit rectangle contains the point is pressed; a down outside
            // every key leaves pressedKey as it was.
            for (int index = 0; index < symbolCount; index++) {

                final TextView key = symbolKeys[index];
                key.getHitRect(rect);

                //标记按下的键位
                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    key.setPressed(true);
                    this.pressedKey = key;
                    break;
                }

            }

        } else if (action == MotionEvent.ACTION_MOVE) {//移动

            // Moves within the same key change nothing, and moves outside all keys leave the last
            // key pressed.
            for (int index = 0; index < symbolCount; index++) {

                final TextView key = symbolKeys[index];
                key.getHitRect(rect);

                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    if (this.pressedKey != key) {
                        // pressedKey can be null here when the touch started outside every key.
                        if(this.pressedKey!=null){
                            this.pressedKey.setPressed(false);
                        }
                        key.setPressed(true);
                        this.pressedKey = key;
                    }
                    break;
                }

            }

        } else if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_CANCEL)) {//抬起事件

            // Cancel is treated like up: a key under the final point still sends its text.
            for (int index = 0; index < symbolCount; index++) {

                final TextView key = symbolKeys[index];
                key.getHitRect(rect);

                if (rect.contains((int) event.getX(), (int) event.getY())) {
                    // The picker is hidden before the text is sent; when there is no Svc instance
                    // the text is dropped, but the picker is still hidden.
                    this.picker.hide();
                    if (Svc.getInstance() != null) {
                        Svc.getInstance().handleText(key.getText().toString());
                    }
                    break;
                }

            }

            // The press is cleared whether or not the release landed on a key, so a release off
            // the keys commits nothing and leaves no key looking pressed.
            if(this.pressedKey!=null){
                this.pressedKey.setPressed(false);
                this.pressedKey = null;
            }

        }

    }

}
