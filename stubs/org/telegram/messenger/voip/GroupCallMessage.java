// Stand-in for the messenger client's call plumbing (outside code): a message sent in a group call.
package org.telegram.messenger.voip;

public class GroupCallMessage {
    public String text;
    public boolean sent;

    public boolean sendDelayed;
    public boolean sendError;

    public boolean isSendDelayed() {
        return sendDelayed;
    }

    public boolean isSendError() {
        return sendError;
    }
}
