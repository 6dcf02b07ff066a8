// Stand-in for the messenger client's oo (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class oo extends org.telegram.ui.ActionBar.BaseFragment {

    public android.graphics.Bitmap F8;
    public Object G8;
    public Object H8;
    public void Lb(Object p0) {}
    public Object Q8;
    public android.view.View W0;
    public android.view.View w0;

    /** The dialog id of the open chat. */
    public long dialogId;

    public long a() {
        return dialogId;
    }

    /** Sends a picked gallery entry (with its edit info) to the chat; the stand-in keeps the last one. */
    public Object lastSentEntry;
    public Object lastSentInfo;

    public void q(Object entry, Object videoEditedInfo, boolean notify, int scheduleDate, int mode, boolean forceDocument, long effectId) {
        lastSentEntry = entry;
        lastSentInfo = videoEditedInfo;
    }

    /** The account of the chat screen (as the sensitive-content confirmation takes it). */
    public static int S5(oo fragment) {
        return fragment.currentAccount;
    }
}
