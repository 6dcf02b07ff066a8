// Stand-in for the messenger client's ProgressListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components.voip;

public interface ProgressListener {
    void onProgress(float progress, int direction);
}
