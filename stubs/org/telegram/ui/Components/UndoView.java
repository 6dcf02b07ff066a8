// Stand-in for the messenger client's UndoView (outside code): the bar at the bottom of a screen
// that reports an action ("N messages forwarded to ...") and may offer undo. The stand-in shows
// a text line and remembers the last action.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

public class UndoView extends TextView {
    public long lastDialogId;
    public int lastCount;
    public int lastAction;

    public UndoView(Context context) {
        super(context);
    }

    /** Reports an action about a dialog, e.g. action 53 with a count of forwarded messages. */
    public void showForDialog(long dialogId, int count, int action) {
        lastDialogId = dialogId;
        lastCount = count;
        lastAction = action;
        setText(action == 53 ? count + " messages forwarded" : "");
        setVisibility(VISIBLE);
    }

    /** Shows the notice of the given action; the stand-in shows its number. */
    public void showAction(int action, long dialogId, Object infoObject) {
        setText("action " + action);
        setVisibility(VISIBLE);
    }

    /** Shows the notice of an action about several items (count in info2). */
    public void showAction(long dialogId, int action, Object info, Object info2, Runnable actionRunnable, Runnable cancelRunnable) {
        lastDialogId = dialogId;
        lastAction = action;
        setText("action " + action);
        setVisibility(VISIBLE);
    }
}
