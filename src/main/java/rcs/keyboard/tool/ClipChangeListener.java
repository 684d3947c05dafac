/*
 * Reacts to each primary clipboard change by saving the text of the first clip item into
 * tb_clipboard, unless a row with that exact word already exists. It then asks tool 1 to refresh
 * when that tool is on screen. All working state, including the cursor, the existence flag and the
 * extras map, lives on the shared ClipStore.
 */
package rcs.keyboard.tool;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.database.sqlite.SQLiteStatement;

import rcs.akbd.util.Svc;

class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
    final ClipStore store;
    
    ClipChangeListener(ClipStore store) {
        this.store = store;
    }
    
    @Override
    public void onPrimaryClipChanged() {
        ClipData.Item item;
        // Only the first item is read, so later items of a multi-item clip are never stored.
        if (store.clipboardManager.getPrimaryClip() != null) {
            // The flag is a store field, so it must be reset here or the previous clip's result
            // would block this insert.
            store.wordExists = false;
            store.clipData = store.clipboardManager.getPrimaryClip();
            item = store.clipData.getItemAt(0);
            // A clip with no text, such as one holding only a URI or an intent, is ignored
            // entirely, including the refresh.
            if (item.getText() != null) {
                store.cursor = store.database.rawQuery("SELECT * FROM tb_clipboard WHERE word = ? ORDER BY _id DESC;", new String[] {item.getText().toString()});
                while (store.cursor.moveToNext()) {
                    // Column 0 of SELECT * is _id, so any matching row counts as a duplicate.
                    if (store.cursor.getString(0) != null) {
                        store.wordExists = true;
                    }
                }
                store.cursor.close();
                if (!store.wordExists) {
                    SQLiteStatement statement = store.database.compileStatement("INSERT INTO tb_clipboard (word) VALUES (?)");
                    statement.bindString(1, item.getText().toString());
                    statement.execute();
                    statement.close();
                }
                // The refresh flag is put into the store's reused extras map before the data is
                // handed over and the tool is run again.
                if (Svc.getInstance().isToolShown(1)) {
                    store.extras.put("refresh", "true");
                    Svc.getInstance().setToolData(1, store.extras);
                    Svc.getInstance().useTool(1);
                }
            }
        }
    }
}
