// Stand-in for the messenger client's AttachAlert (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package extras;

public class AttachAlert {
    public android.content.Context getContext() { return null; }
}
