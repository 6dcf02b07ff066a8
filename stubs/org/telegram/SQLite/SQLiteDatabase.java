// Stand-in for the messenger client's SQLiteDatabase (outside code): the local message cache.
// Here an in-memory Android SQLite database with the tables the commit reads (messages_v2 with
// uid, mid, date and the serialized message as data; dialogs with did and date).
package org.telegram.SQLite;

import android.database.Cursor;

public class SQLiteDatabase {
    public final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase() {
        db = android.database.sqlite.SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE IF NOT EXISTS messages_v2(mid INTEGER, uid INTEGER, date INTEGER, out INTEGER, data BLOB, PRIMARY KEY(mid, uid))");
        db.execSQL("CREATE TABLE IF NOT EXISTS dialogs(did INTEGER PRIMARY KEY, date INTEGER)");
    }

    public SQLiteCursor queryFinalized(String sql, Object... args) throws SQLiteException {
        String[] strings = new String[args == null ? 0 : args.length];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        try {
            Cursor cursor = db.rawQuery(sql, strings);
            return new SQLiteCursor(cursor);
        } catch (RuntimeException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public SQLitePreparedStatement executeFast(String sql) throws SQLiteException {
        return new SQLitePreparedStatement(this, sql);
    }
}
