/*
 * Forwards each click to onButtonClick on the sizeHelper held by the editor's host, passing the
 * view.
 */
package rcs.keyboard.tool;

import android.view.View;

class HideClickListener implements android.view.View.OnClickListener {
    final KeypadSizeEditor editor;

    HideClickListener(KeypadSizeEditor keypadsizeeditor) {
        editor = keypadsizeeditor;
    }

    @Override
    public void onClick(View view) {
        editor.host.sizeHelper.onButtonClick(view);
    }
}
