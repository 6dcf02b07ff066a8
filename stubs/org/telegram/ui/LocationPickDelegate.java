// Stand-in for the messenger client's location picker delegate.
package org.telegram.ui;

import org.telegram.tgnet.TLRPC;

public interface LocationPickDelegate {
    void applyMessageMedia(TLRPC.MessageMedia media, int live, boolean notify, int scheduleDate, long stars);
}
