/*
 * Forwards each click on its view to onButtonClick of the sizeHelper that the editor's host holds.
 */
package rcs.keyboard.tool;

import android.view.View;

class RestoreClickListener implements android.view.View.OnClickListener {
    final KeypadSizeEditor editor;

    RestoreClickListener(KeypadSizeEditor keypadsizeeditor) {
        editor = keypadsizeeditor;
    }

    @Override
    public void onClick(View view) {
        editor.host.sizeHelper.onButtonClick(view);
    }
}
