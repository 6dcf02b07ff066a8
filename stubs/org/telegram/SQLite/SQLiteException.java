// Stand-in for the messenger client's SQLiteException (outside code).
package org.telegram.SQLite;

public class SQLiteException extends Exception {
    public SQLiteException(String message) {
        super(message);
    }
}
