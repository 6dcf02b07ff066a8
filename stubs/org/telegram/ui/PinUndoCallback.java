// Stand-in for the messenger client's unpin-undo callback of the chat screen (outside code).
package org.telegram.ui;

public class PinUndoCallback {
    public AccountFragment fragment;
}
