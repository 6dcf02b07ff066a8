// Stand-in for the messenger client's SQLiteCursor (outside code): walks the rows of a query.
package org.telegram.SQLite;

import android.database.Cursor;

import org.telegram.tgnet.NativeByteBuffer;

public class SQLiteCursor {
    /**
     * Backed by an Android Cursor here; in the client the cursor steps the client's own native
     * SQLite statement.
     */
    private final Cursor cursor;

    public SQLiteCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    public boolean next() throws SQLiteException {
        return cursor.moveToNext();
    }

    public int intValue(int column) {
        return cursor.getInt(column);
    }

    public long longValue(int column) {
        return cursor.getLong(column);
    }

    public NativeByteBuffer byteBufferValue(int column) {
        if (cursor.isNull(column)) {
            return null;
        }
        byte[] blob = cursor.getBlob(column);
        return blob == null ? null : new NativeByteBuffer(blob);
    }

    public void dispose() {
        cursor.close();
    }
}
