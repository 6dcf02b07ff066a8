// Stand-in for the messenger client's group-call message status view (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.groupcall;

import android.graphics.drawable.Drawable;

public class MessageStatusView {
    public org.telegram.messenger.voip.GroupCallMessage message;
    public Drawable delayedIcon;
    public Drawable errorIcon;
}
