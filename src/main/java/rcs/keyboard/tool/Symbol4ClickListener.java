/*
 * Sends clicks on the fourth numbered set button to SymbolSetLinker.onButtonClick, which opens the
 * editor with the button's tag 4.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑器链接器点击监听器
 *
 */
class Symbol4ClickListener implements View.OnClickListener{

    final SymbolSetLinker linker;

    Symbol4ClickListener(SymbolSetLinker linker){
        this.linker = linker;
    }

    @Override
    public void onClick(View v) {
        this.linker.onButtonClick(v);
    }
}
