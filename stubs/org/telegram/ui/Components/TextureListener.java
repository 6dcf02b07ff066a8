// Stand-in for the messenger client's texture invalidation listener (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package org.telegram.ui.Components;

public interface TextureListener {
    void onInvalidate();
}
