/*
 * Backs the common-phrase ListView directly with the shared Op.opCommons list, so any change to
 * that list needs notifyDataSetChanged before it shows. Each row carries tags that let the
 * controller map the row back to a list index. All rows share one touch listener and one click
 * listener, and both route to the editor's controller.
 */
package rcs.keyboard.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import rcs.akbd.util.Op;

final class CommonEditorAdapter extends BaseAdapter {
    final CommonEditorView editor;
    View.OnTouchListener touchListener = new AdapterTouchListener(this);
    View.OnClickListener clickListener = new AdapterClickListener(this);
    
    CommonEditorAdapter(CommonEditorView editor) {
        this.editor = editor;
    }
    
    @Override
    public int getCount() {
        return Op.opCommons.size();
    }
    
    /**
     * Rows are addressed through view tags rather than through getItem or getItemId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without inflating again, so every tag and listener below is
        // reset on each call.
        if (convertView == null) {
            convertView = View.inflate(editor.getContext(), LayoutResIds.ak_commoneditor_item, null);
        }
        ViewGroup view = (ViewGroup) convertView;
        EditText editText = (EditText) view.findViewById(ResourceIds.ak_commoneditor_edt_common);
        View deleteButton = view.findViewById(ResourceIds.ak_commoneditor_btn_delete);
        View updateButton = view.findViewById(ResourceIds.ak_commoneditor_btn_update);
        // The text field and the delete button carry the list position, which onItemTouch and
        // CommonItemRemover read back.
        editText.setTag(position);
        editText.setText((CharSequence) Op.opCommons.get(position));
        editText.setOnTouchListener(touchListener);
        deleteButton.setTag(position);
        deleteButton.setOnClickListener(clickListener);
        // The update button carries the whole row so the controller can find that row's text
        // field, and the field's position tag, from the click.
        updateButton.setTag(view);
        updateButton.setOnClickListener(clickListener);
        // The row at selectedIndex asks for focus, which is how resetSelection moves the caret to
        // the first phrase.
        if (editor.controller.selectedIndex == position) {
            editText.requestFocus();
        }
        
        return convertView;
    }
}
