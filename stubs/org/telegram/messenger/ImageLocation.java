// Stand-in for the messenger client's ImageLocation (outside code): where an image is loaded from.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ImageLocation {
    public TLRPC.User user;
    public int type;

    public static ImageLocation getForUserOrChat(int account, TLRPC.User user, int type) {
        ImageLocation location = new ImageLocation();
        location.user = user;
        location.type = type;
        return location;
    }
}
