/*
 * Holds the common-phrase editor's widgets and handles every button click and field touch, editing
 * the shared Op.opCommons list in place. A click reaches onButtonClick, which dispatches on the
 * view id. Deletes and restores are not applied here; they are handed to the editor's confirmation
 * bar with a Runnable. selectedIndex tracks which row is being edited, and touches move the
 * selection between rows and the add box.
 */
package rcs.keyboard.tool;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;

import rcs.akbd.util.Op;

final class CommonEditorController {
    final CommonEditorView editor;
    ListView listView;
    CommonEditorAdapter adapter;
    View restoreButton, saveButton, clearButton, addButton;
    EditText addEdit;
    /**
     * Position of the row being edited, or -1 when the add box has the selection.
     */
    int selectedIndex;
    
    CommonEditorController(CommonEditorView editor) {
        this.editor = editor;
        listView = (ListView) editor.findViewById(ResourceIds.ak_commoneditor_lst_commons);
        // The adapter receives the editor, not this controller, and reaches this controller back
        // through editor.controller.
        listView.setAdapter(adapter = new CommonEditorAdapter(editor));
        restoreButton = editor.findViewById(ResourceIds.ak_commoneditor_btn_restore);
        restoreButton.setOnClickListener(new CommonRestoreClickListener(this));
        saveButton = editor.findViewById(ResourceIds.ak_commoneditor_btn_save);
        saveButton.setOnClickListener(new CommonSaveClickListener(this));
        addEdit = (EditText) editor.findViewById(ResourceIds.ak_commoneditor_edt_add);
        addEdit.setOnFocusChangeListener(new AddFocusListener(this));
        addEdit.setOnTouchListener(new AddTouchListener(this));
        clearButton = editor.findViewById(ResourceIds.ak_commoneditor_btn_clear);
        clearButton.setOnClickListener(new ClearClickListener(this));
        addButton = editor.findViewById(ResourceIds.ak_commoneditor_btn_add);
        addButton.setOnClickListener(new AddClickListener(this));
    }
    
    /**
     * Drops the view and adapter references so CommonEditorView.free can let them go.
     */
    void release() {
        this.listView = null;
        this.adapter = null;
        this.saveButton = null;
        this.addEdit = null;
        this.clearButton = null;
        this.addButton = null;
    }
    
    @SuppressLint("ShowToast")
    void onButtonClick(View view) {
        int id = view.getId();
        if (id == ResourceIds.ak_commoneditor_btn_restore) {
            // The map's title, content and run entries are handed to the confirmation bar, with
            // RestoreRunnable stored under run.
            HashMap data = new HashMap();
            data.put("title", this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_restore_title));
            data.put("content", this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_restore_content));
            data.put("run", new RestoreRunnable(this));
            this.editor.inputBar.setData(data);
            this.editor.inputBar.show();
        } else if (id == ResourceIds.ak_commoneditor_btn_save){
            // Save keeps pending text only when it is non-empty, inserting it at the top, and the
            // hide that follows writes the list through Op.saveCommons.
            if (addEdit.getText().toString().length() > 0) {
                Op.opCommons.add(0, addEdit.getText().toString());
            }
            this.editor.hide();
        } else if (id == ResourceIds.ak_commoneditor_btn_clear) {
            addEdit.setText(null);
        } else if (id == ResourceIds.ak_commoneditor_btn_add) {
            // Unlike save, add inserts the text at index 0 without a length check, so even an
            // empty string becomes a row.
            Op.opCommons.add(0, addEdit.getText().toString());
            addEdit.setText(null);
            adapter.notifyDataSetChanged();
        } else if (id == ResourceIds.ak_commoneditor_btn_delete) {
            HashMap data = new HashMap();
            data.put("title", this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_delete_title));
            data.put("content", this.editor.getResources().getString(StringResIds.ak_commoneditor_str_confirm_delete_content));
            // The clicked delete button, tagged with its row position, is passed to
            // CommonItemRemover so the confirmed removal knows which row to drop.
            data.put("run", new CommonItemRemover(this, view));
            this.editor.inputBar.setData(data);
            this.editor.inputBar.show();
        } else if (id == ResourceIds.ak_commoneditor_btn_update) {
            EditText editText = (EditText) ((ViewGroup) view.getTag()).findViewById(ResourceIds.ak_commoneditor_edt_common);
            // Replaces the entry in place with a remove and an add at the same index, so the order
            // of the other entries is kept.
            Op.opCommons.remove(((Integer) editText.getTag()).intValue());
            Op.opCommons.add(((Integer) editText.getTag()).intValue(), editText.getText().toString());
            
            Toast.makeText(editor.getContext(), StringResIds.ak_commoneditor_str_confirm_updated, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Reacts only on ACTION_UP and moves the editing selection between list rows and the add box.
     */
    void onItemTouch(View view, MotionEvent event) {
        int id = view.getId();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (id == ResourceIds.ak_commoneditor_edt_common) {
                // The add box is made unfocusable so the touched row's field can hold focus.
                addEdit.setFocusable(false);
                addEdit.setFocusableInTouchMode(false);
                if (selectedIndex != ((Integer) view.getTag()).intValue()) {
                    // The previous row is converted to a child index by subtracting the first
                    // visible position, for example selectedIndex 5 with first visible 3 gives
                    // child 2. Its text is reset from opCommons only while it is on screen, which
                    // drops unsaved edits.
                    if (selectedIndex != -1
                            && selectedIndex - listView.getFirstVisiblePosition() >= 0
                            && selectedIndex - listView.getFirstVisiblePosition() < listView.getChildCount()) {
                        EditText last = (EditText) listView.getChildAt(selectedIndex - listView.getFirstVisiblePosition()).findViewById(ResourceIds.ak_commoneditor_edt_common);
                        last.setText((CharSequence) Op.opCommons.get(selectedIndex));
                    }
                    selectedIndex = (((Integer) view.getTag()).intValue());
                }
            } else if (id == ResourceIds.ak_commoneditor_edt_add) {
                addEdit.setFocusable(true);
                addEdit.setFocusableInTouchMode(true);
                if (selectedIndex != -1
                        && selectedIndex < listView.getChildCount()) {
                    EditText last = (EditText) listView.getChildAt(selectedIndex).findViewById(ResourceIds.ak_commoneditor_edt_common);
                    last.setText((CharSequence) Op.opCommons.get(selectedIndex));
                }
                // -1 marks the add box as selected, so no row asks for focus on the next refresh.
                selectedIndex = -1;
            }
        }
    }
    
    /**
     * Driven by the add box's focus changes: with focus it shows the clear and add buttons without
     * a hint, and without focus it restores the hint, empties the text and hides both buttons.
     */
    void setAddMode(boolean isModifying) {
        if (isModifying) {
            addEdit.setHint(null);
            clearButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            addEdit.setHint(StringResIds.ak_commoneditor_str_add);
            addEdit.setText(null);
            clearButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
    }
    
    /**
     * Selects the first row, or none when the list is empty, and rebinds the rows so the selected
     * one requests focus.
     */
    void resetSelection() {
        if (Op.opCommons.size() > 0) {
            selectedIndex = 0;
        } else {
            selectedIndex = -1;
        }
        adapter.notifyDataSetChanged();
    }
}
