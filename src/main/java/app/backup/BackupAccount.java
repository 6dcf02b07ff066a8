package app.backup;

import java.util.Arrays;

/**
 * One login in a backup: the account's user, its home data centre, the 256-byte auth key, the
 * value stored next to it as "server_salt" and the shown name.
 */
public final class BackupAccount {
    public final long userId;
    public final int dcId;
    public final byte[] authKey;
    public final long authKeyId;
    public final String name;

    public BackupAccount(long userId, int dcId, byte[] authKey, long authKeyId, String name) {
        this.userId = userId;
        this.dcId = dcId;
        this.authKey = authKey;
        this.authKeyId = authKeyId;
        this.name = name == null ? "" : name;
    }

    /** Overwrites the key in memory once it is no longer needed. */
    public void wipeAuthKey() {
        if (authKey != null) {
            Arrays.fill(authKey, (byte) 0);
        }
    }
}
