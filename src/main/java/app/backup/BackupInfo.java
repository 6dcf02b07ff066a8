/*
 * Immutable summary of one cloud backup: account count, a note, and creation time; the constructor
 * takes the note before the timestamp.
 */
package app.backup;

public final class BackupInfo {
    public final int accountCount;
    // Epoch ms.
    public final long timestamp;
    public final String note;

    public BackupInfo(int accountCount, String note, long timestamp) {
        this.accountCount = accountCount;
        this.timestamp = timestamp;
        this.note = note;
    }
}
