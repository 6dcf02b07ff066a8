// Stand-in for the messenger client's eu (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class eu {
    private static eu instance;
    /** The sticker set picked last (or null). */
    public org.telegram.tgnet.TLRPC.TL_messages_stickerSet T;

    public static synchronized eu q() {
        if (instance == null) {
            instance = new eu();
        }
        return instance;
    }
}
