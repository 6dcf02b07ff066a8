// Stand-in for the messenger client's LiveMessagesView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class LiveMessagesView extends android.widget.FrameLayout {

    public LiveMessagesView(android.content.Context context) {
        super(context);
    }

    public app.stories.ChatActivityView chatView;
    public app.stories.GroupCallState callHost;
    public Object inputCall;
    public int accountId;

    public void onMessageDeleted(Object p0) {}
}
