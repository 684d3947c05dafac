/*
 * Sends clicks on the second numbered set button to SymbolSetLinker.onButtonClick, which opens the
 * editor with the button's tag 2.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑器链接器点击监听器
 *
 */
class Symbol2ClickListener implements View.OnClickListener{

    final SymbolSetLinker linker;

    Symbol2ClickListener(SymbolSetLinker linker){
        this.linker = linker;
    }

    @Override
    public void onClick(View v) {
        this.linker.onButtonClick(v);
    }
}
