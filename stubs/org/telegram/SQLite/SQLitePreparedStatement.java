// Stand-in for the messenger client's SQLitePreparedStatement (outside code): binds values by
// 1-based index, then runs the statement once per step().
package org.telegram.SQLite;

import java.util.ArrayList;

import org.telegram.tgnet.NativeByteBuffer;

public class SQLitePreparedStatement {
    private final SQLiteDatabase database;
    private final String sql;
    private final ArrayList<Object> values = new ArrayList<>();

    public SQLitePreparedStatement(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    private void set(int index, Object value) {
        while (values.size() < index) {
            values.add(null);
        }
        values.set(index - 1, value);
    }

    public void requery() {
        values.clear();
    }

    public void bindInteger(int index, int value) {
        set(index, value);
    }

    public void bindLong(int index, long value) {
        set(index, value);
    }

    public void bindByteBuffer(int index, NativeByteBuffer value) {
        set(index, value == null ? null : value.toByteArray());
    }

    public int step() throws SQLiteException {
        try {
            database.db.execSQL(sql, values.toArray());
        } catch (RuntimeException e) {
            throw new SQLiteException(e.getMessage());
        }
        return 0;
    }

    public SQLitePreparedStatement stepThis() throws SQLiteException {
        step();
        return this;
    }

    /**
     * Does nothing here; in the client it finalizes the native statement and frees it.
     */
    public void dispose() {
    }
}
