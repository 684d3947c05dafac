/*
 * Opens the clipboard history database at schema version 3 and creates its table when the database
 * is first created.
 */
package rcs.keyboard.tool;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClipDbHelper extends SQLiteOpenHelper {
    final ClipStore store;
    
    public ClipDbHelper(ClipStore store, Context context, String name) {
        super(context, name, null, 3);
        this.store = store;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // word must be non-null, and lock defaults to 0, so a newly copied entry starts unlocked.
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_clipboard(_id INTEGER PRIMARY KEY AUTOINCREMENT, word NOT NULL, lock INTEGER DEFAULT 0);");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
