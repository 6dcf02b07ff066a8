// Stand-in for the messenger client's MessageCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class MessageCell {

    public android.content.Context getContext() { return null; }

    public org.telegram.messenger.MessageObject messageObject;

    public org.telegram.messenger.MessageObject getMessageObject() {
        return messageObject;
    }
}
