/*
 * Wires the SymbolEditor's views to behaviour: it finds twelve fields by generated resource names,
 * attaches focus and text listeners to each, and binds the restore and save buttons. loadSymbolSet
 * fills the fields from row setIndex of Op.opSymbols, restore asks for confirmation through the
 * editor's popup before RestoreSymbolsRunnable resets them, and save only hides the editor, whose
 * hide stores the fields. The editor must already be inflated when this constructor runs, since
 * every lookup goes through editor.findViewById.
 */
package rcs.keyboard.tool;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import rcs.akbd.util.Op;
import rcs.akbd.util.Svc;

/**
 * 符号编辑器的控制器
 *
 */
final class SymbolEditorController {

    /**
     * 绑定对象
     */
    final SymbolEditor editor;

    /**
     * 编辑文本框
     */
    EditText[] symbolEditTexts;

    /**
     * 初始化并绑定事件
     */
    SymbolEditorController(SymbolEditor editor){

        //获得源
        this.editor = editor;

        //绑定编辑器外部点击事件
        this.editor.setOnTouchListener(new SymbolEditorTouchListener(this));

        //获得符号编辑框
        this.symbolEditTexts = new EditText[12];
        // Ids are resolved by name, ak_symboleditor_edt_symbol_0 to _11; the layout must contain
        // all twelve, since an unresolved id gives a null view that the next line dereferences.
        for(int index=0;index<this.symbolEditTexts.length;index++){
            this.symbolEditTexts[index] = (EditText) this.editor.findViewById(this.editor.getResources().getIdentifier("ak_symboleditor_edt_symbol_" + index, "id", this.editor.getContext().getPackageName()));
            // Each field gets its own listener instances; the focus listener leads back to
            // onFieldFocusChanged.
            this.symbolEditTexts[index].setOnFocusChangeListener(new SymbolEditorFocusListener(this));
            this.symbolEditTexts[index].addTextChangedListener(new SymbolTextWatcher(this));
        }

        //绑定恢复按钮事件
        this.editor.findViewById(ResourceIds.ak_symboleditor_btn_restore).setOnClickListener(new RestoreClickListener2(this));

        //绑定确认按钮事件
        this.editor.findViewById(ResourceIds.ak_symboleditor_btn_save).setOnClickListener(new SaveClickListener(this));

    }

    /**
     * 释放引用
     */
    void release() {
        // Only the field array is dropped; editor stays referenced because it is final.
        this.symbolEditTexts = null;
    }

    /**
     * 加载符号集
     */
    void loadSymbolSet(int setIndex){

        //写入文本框
        for(int index=0;index<this.symbolEditTexts.length;index++){
            // A '\0' entry in row setIndex is shown as an empty field rather than as a NUL
            // character; every other entry becomes a one-character string.
            if(Op.opSymbols[setIndex][index] =='\0'){
                this.symbolEditTexts[index].setText("");
            }
            else{
                this.symbolEditTexts[index].setText(String.valueOf(Op.opSymbols[setIndex][index]));
            }

        }

        //设定默认焦点
        this.symbolEditTexts[0].requestFocus();

    }

    /**
     * 符号发生变化
     */
    void onSymbolTextChanged(Editable newEditable){

        // A field may hold one symbol: typing "b" into a field already holding "a" gives length 2,
        // and one backspace is requested from the Svc instance, if there is one.
        if(newEditable.length() >=2 && Svc.getInstance()!=null){
            Svc.getInstance().handleBackspace();
        }

    }

    /**
     * 点击事件
     */
    void onButtonClick(View view){

        final int viewId = view.getId();

        // Restore does not reset immediately; it fills the popup's title, content and run entries
        // and shows it, and the run entry does the reset.
        if(viewId == ResourceIds.ak_symboleditor_btn_restore){//还原

            final HashMap<String,Object> data = new HashMap<String,Object>();
            data.put("title",this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_restore_title));
            data.put("content",this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_restore_content));
            data.put("run",new RestoreSymbolsRunnable(this));

            this.editor.symbolPopup.setData(data);
            this.editor.symbolPopup.show();

        }
        else if(viewId == ResourceIds.ak_symboleditor_btn_save){//确认
            // Saving happens inside SymbolEditor.hide, so hiding is all the save button needs.
            this.editor.hide();
        }

    }

    /**
     * 字段焦点发生变化
     */
    void onFieldFocusChanged(View view,boolean isFocused){

        // Losing focus does nothing.
        if(isFocused){
            final EditText textField = (EditText)view;
            // Posting defers the cursor move until after this focus callback returns.
            textField.post(new CursorToEndRunnable(this,textField));
        }

    }

}
