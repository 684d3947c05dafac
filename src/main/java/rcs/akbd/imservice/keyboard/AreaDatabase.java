/*
 * Stores touch-point values per keyboard name and orientation in a SQLite table and copies them
 * between that table and the shared TouchPointPool array. init must run before loadAreas,
 * saveAreas or resetAreas, since each of them uses the helper instance without a null check;
 * release closes the helper and clears the pool. loadAreas fills pool slots from matching rows and
 * sets the pool count to the number filled. saveAreas writes back the first getPoolCount entries,
 * updating or inserting each one, inside one transaction. Each operation opens its own connection
 * and closes it before returning.
 */
package rcs.akbd.imservice.keyboard;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

final class AreaDatabase extends SQLiteOpenHelper {

    /**
     * Single helper instance; it is null before init and again after release.
     */
    private static AreaDatabase instance;

    private AreaDatabase(final Context context) {
        // SQLiteOpenHelper calls onCreate when this file does not yet exist.
        super(context, "ak_area.db", null, 8);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        final StringBuilder createBuilder = new StringBuilder();
        createBuilder.append("create table tb_areas");
        createBuilder.append("(");
        createBuilder.append(    "kbd text, ");
        createBuilder.append(    "isPort integer, ");
        createBuilder.append(    "mode integer, ");
        createBuilder.append(    "input integer, ");
        createBuilder.append(    "pos integer, ");
        createBuilder.append(    "x real default(0), ");
        createBuilder.append(    "y real default(0), ");
        // There is one row per keyboard, orientation and mode/input/pos combination. x and y
        // default to 0, the same value resetAreas writes back.
        createBuilder.append(    "primary key(kbd, isPort, mode, input, pos)");
        createBuilder.append(")");

        db.execSQL(createBuilder.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void setMode(int mode) {
        // Passes the mode straight through as the pool count and does not touch the database.
        TouchPointPool.setPoolCount(mode);
    }

    public static void init(Context context) {
        // The helper is created only once, but the pool is re-initialised on every call.
        if (instance == null) {
            instance = new AreaDatabase(context);
        }

        TouchPointPool.initPool();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static boolean loadAreas(final String kbdName, final boolean isPortrait) {
        Cursor c = null;
        final TouchPointPool[] pool = TouchPointPool.getPool();
        SQLiteDatabase db = null;
        // Counts the filled pool slots. It stays 0 when the database is null or no rows match.
        int count = 0;

        try {
            db = instance.getReadableDatabase();
            if (db != null) {
                final StringBuilder queryBuilder = new StringBuilder();
                queryBuilder.append("select mode, input, pos, x, y from tb_areas ");
                queryBuilder.append("where kbd = ? and isPort = ?");

                // Orientation is stored as 1 for portrait and 0 for landscape and is bound as a
                // string argument.
                c = db.rawQuery(queryBuilder.toString(), new String[] { kbdName, String.valueOf(isPortrait ? 1 : 0) });

                if (c != null && c.getCount() > 0) {
                    while(c.moveToNext()) {
                        // Cursor columns follow the select order (mode, input, pos, x, y) and are
                        // passed in that order to set.
                        pool[count++].set(c.getInt(0), c.getInt(1), c.getInt(2), c.getFloat(3), c.getFloat(4));
                    }
                }

                // Also returns true when no rows match; in that case the pool count ends up as 0.
                return true;
            }

            return false;
        } catch (Exception e) {
            Log.e("", "e: " + AreaDatabase.class.getName());
            e.printStackTrace();

            return false;
        } finally {
            // Runs on every path, including an exception partway through, so the pool count always
            // equals the number of slots actually set.
            TouchPointPool.setPoolCount(count);

            if (c != null) {
                c.close();
            }
            if (db != null) {
                // The connection is closed after each call; the next call reopens it through the
                // helper.
                db.close();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static TouchPointPool[] getAreas() {
        return TouchPointPool.getPool();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static int getCount() {
        return TouchPointPool.getPoolCount();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static boolean saveAreas(final String kbdName, final boolean isPortrait) {
        SQLiteDatabase db = null;
        Cursor c = null;

        try {
            db = instance.getWritableDatabase();
            if (db != null) {
                // All inserts and updates below commit together, or none of them do.
                db.beginTransaction();

                final TouchPointPool[] pool = TouchPointPool.getPool();
                // Only the first poolCount entries are written; the remaining slots are ignored.
                final int poolCount = TouchPointPool.getPoolCount();

                final StringBuilder queryBuilder = new StringBuilder();
                boolean countGT = false;

                for (int i = 0; i < poolCount; ++i) {
                    final TouchPointPool item = pool[i];

                    queryBuilder.setLength(0);
                    queryBuilder.append("select count(*) from tb_areas ");
                    queryBuilder.append("where kbd = ? and isPort = ? and mode = ? and input = ? and pos = ?");

                    // Each item's pointerId, x and y fields fill the mode, input and pos key
                    // columns.
                    final String mode = String.valueOf(item.pointerId);
                    final String input = String.valueOf(item.x);
                    final String pos = String.valueOf(item.y);

                    c = db.rawQuery(queryBuilder.toString(), new String[] { kbdName, String.valueOf(isPortrait ? 1 : 0), mode, input, pos });

                    if (c != null) {
                        if (c.getCount() > 0) {
                            while(c.moveToNext()) {
                                // Set to true when a row with this key already exists.
                                countGT = (c.getInt(0) >= 1);
                            }
                            if (c != null) {
                                c.close();
                            }
                        }//endif
                    }//endif
                    if (countGT) {
                        queryBuilder.setLength(0);
                        queryBuilder.append("update tb_areas set x = ?, y = ? ");
                        queryBuilder.append("where kbd = ? and isPort = ? and mode = ? and input = ? and pos = ?");

                        // The item's pressure and size fields are stored in the x and y columns.
                        final String px = String.valueOf(item.pressure);
                        final String py = String.valueOf(item.size);

                        db.execSQL(queryBuilder.toString(), new String[] { px, py, kbdName, String.valueOf(isPortrait ? 1 : 0), mode, input, pos });
                    } else {
                        queryBuilder.setLength(0);
                        queryBuilder.append("insert into tb_areas(kbd, isPort, mode, input, pos, x, y) ");
                        queryBuilder.append("values(?, ?, ?, ?, ?, ?, ?)");

                        final String px = String.valueOf(item.pressure);
                        final String py = String.valueOf(item.size);

                        db.execSQL(queryBuilder.toString(), new String[] { kbdName, String.valueOf(isPortrait ? 1 : 0), mode, input, pos, px, py });
                    }//endif
                }//endfor

                // Without this call, endTransaction in the finally block rolls back every write
                // made in the loop.
                db.setTransactionSuccessful();

                return true;
            }

            return false;
        } catch (Exception e) {
            Log.e("", "e: " + AreaDatabase.class.getName());
            e.printStackTrace();

            return false;
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.endTransaction();
                db.close();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////

    static void resetAreas() {
        SQLiteDatabase db = null;

        try {
            db = instance.getWritableDatabase();
            if (db == null) {
                return;
            }

            final StringBuilder queryBuilder = new StringBuilder();
            // Has no where clause, so it zeroes x and y in every row for all keyboards and both
            // orientations; no rows are deleted.
            queryBuilder.append("update tb_areas set x = 0, y = 0");

            db.execSQL(queryBuilder.toString());
        } catch (Exception e) {
            Log.e("", "e: " + AreaDatabase.class.getName());
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    static void release() {
        if (instance != null) {
            // After this, init must run again before any database method can be used.
            instance.close();
            instance = null;
        }

        TouchPointPool.clearPool();
    }
}
