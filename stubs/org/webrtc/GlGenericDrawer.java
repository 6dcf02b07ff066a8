// Stand-in for the messenger client's GlGenericDrawer (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.webrtc;

public interface GlGenericDrawer {
    /** Gets a frame drawn into a bitmap. */
    interface TextureCallback {
        void run(android.graphics.Bitmap bitmap, int rotation);
    }
}
