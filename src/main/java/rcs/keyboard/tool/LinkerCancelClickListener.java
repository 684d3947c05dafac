/*
 * Forwards clicks on the linker's cancel button to SymbolSetLinker.onButtonClick, which only hides
 * the linker for the cancel id.
 */
package rcs.keyboard.tool;

import android.view.View;

/**
 * 符号编辑器链接器点击监听器
 *
 */
class LinkerCancelClickListener implements View.OnClickListener{

    final SymbolSetLinker linker;

    LinkerCancelClickListener(SymbolSetLinker linker){
        this.linker = linker;
    }

    @Override
    public void onClick(View v) {
        this.linker.onButtonClick(v);
    }
}
