/*
 * Forwards clicks on a list row's delete and update buttons to the editor's controller, reached
 * through the adapter.
 */
package rcs.keyboard.tool;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final CommonEditorAdapter adapter;
    
    AdapterClickListener(CommonEditorAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v) {
        this.adapter.editor.controller.onButtonClick(v);
    }
}
