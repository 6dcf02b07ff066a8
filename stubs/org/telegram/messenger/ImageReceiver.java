// Stand-in for the messenger client's ImageReceiver (outside code): the image state behind an
// image view; only the animation autostart flag is kept.
package org.telegram.messenger;

public class ImageReceiver {
    public boolean allowStartAnimation = true;

    public void setAllowStartAnimation(boolean allow) {
        this.allowStartAnimation = allow;
    }
}
