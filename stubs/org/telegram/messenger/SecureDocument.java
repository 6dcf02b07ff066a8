// Stand-in for the messenger client's SecureDocument (outside code): an encrypted Passport file.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

/**
 * Holds a Passport file's key, server record, local path, hash and secret; type starts at 0.
 */
public class SecureDocument {
    public final SecureDocumentKey secureDocumentKey;
    public final TLRPC.TL_secureFile secureFile;
    public final String path;
    public final byte[] fileHash;
    public final byte[] fileSecret;
    public int type;

    public SecureDocument(SecureDocumentKey key, TLRPC.TL_secureFile file, String path, byte[] fileHash, byte[] fileSecret) {
        this.secureDocumentKey = key;
        this.secureFile = file;
        this.path = path;
        this.fileHash = fileHash;
        this.fileSecret = fileSecret;
    }
}
