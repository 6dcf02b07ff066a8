// Stand-in for the messenger client's keep-media change listener (outside code, short name ir):
// told when a chat's keep-media period was changed, so the calling screen can refresh.
package org.telegram.ui;

public interface ir {
    void run();
}
