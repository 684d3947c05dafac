/*
 * Stores clipboard history in the SQLite table tb_clipboard inside clip.db and, from API 11 on,
 * registers a ClipChangeListener that writes each new clip into it. Every read orders rows by _id
 * descending, newest first, so the lists from getWords, getLocks and getIds line up by index. The
 * cursor, clipData, extras and wordExists fields are shared with the listener rather than being
 * local to one call.
 */
package rcs.keyboard.tool;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rcs.akbd.util.Svc;

@SuppressLint({"NewApi","ShowToast"})
public class ClipStore {
    ClipboardManager clipboardManager;
    ClipData clipData;
    Cursor cursor;
    String dbName = "clip.db", lastWord;
    // Field initializers run before the constructor body, so Svc.getContext() must already be
    // available and the database is opened for writing at construction.
    ClipDbHelper dbHelper = new ClipDbHelper(this, Svc.getContext(), dbName);
    SQLiteDatabase database = dbHelper.getWritableDatabase();
    // Reused across clipboard changes and passed to tool 1 as its data.
    Map extras = new HashMap();
    boolean wordExists;
    
    public ClipStore() {
        if (Build.VERSION.SDK_INT >= 11) {
            clipboardManager = (ClipboardManager) Svc.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.addPrimaryClipChangedListener(new ClipChangeListener(this));
        }
    }
    
    // Returns the words newest first, and the finally block closes the cursor even if reading
    // throws.
    public List getWords() {
        List list = new ArrayList();
        cursor = database.rawQuery("SELECT word FROM tb_clipboard ORDER BY _id DESC;", null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
    
    // Takes _id values as Strings, one per element, because each element is cast to String. All
    // deletes share one transaction: if any execute throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the whole batch back. An empty list commits nothing.
    public void deleteWords(List words) {
        database.beginTransaction();
        SQLiteStatement statement = null;
        try {
            statement = database.compileStatement("DELETE FROM tb_clipboard WHERE _id = ?");
            for (Object o : words) {
                statement.bindString(1, (String) o);
                statement.execute();
            }
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) {
                statement.close();
            }
            database.endTransaction();
        }
    }
    
    // Runs both lists in one transaction, setting lock to 1 for the first list and then 0 for the
    // second. An id present in both lists therefore ends up unlocked. Elements must be Strings.
    public void updateLocks(List locks, List unlocks) {
        database.beginTransaction();
        SQLiteStatement asLock = null;
        SQLiteStatement asUnlock = null;
        try {
            asLock = database.compileStatement("UPDATE tb_clipboard SET lock = 1 WHERE _id = ?");
            asUnlock = database.compileStatement("UPDATE tb_clipboard SET lock = 0 WHERE _id = ?");
            for (Object o : locks) {
                asLock.bindString(1, (String) o);
                asLock.execute();
            }
            for (Object o : unlocks) {
                asUnlock.bindString(1, (String) o);
                asUnlock.execute();
            }
            database.setTransactionSuccessful();
        } finally {
            if (asLock != null) {
                asLock.close();
            }
            if (asUnlock != null) {
                asUnlock.close();
            }
            database.endTransaction();
        }
    }
    
    // get the locks info
    public List getLocks() {
        List list = new ArrayList();
        // Each value is the lock column, 0 or 1, at the same index as the matching word from
        // getWords.
        cursor = database.rawQuery("SELECT lock FROM tb_clipboard ORDER BY _id DESC;", null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
    
    // get the ids
    public List getIds() {
        List list = new ArrayList();
        // Ids come back as Integers, whereas deleteWords and updateLocks cast their elements to
        // String.
        cursor = database.rawQuery("SELECT _id FROM tb_clipboard ORDER BY _id DESC;", null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
