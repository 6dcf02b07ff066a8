package common;

/** A backup file that can't be read: wrong format, unsupported version or damaged. */
public final class BackupException extends Exception {
    public final int code;

    public BackupException(String message) {
        this(message, 0);
    }

    public BackupException(String message, int code) {
        super(message);
        this.code = code;
    }
}
