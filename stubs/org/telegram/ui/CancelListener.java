// Stand-in for a messenger client class (outside code, a cancel listener with kinds): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class CancelListener implements android.content.DialogInterface.OnCancelListener {
    public final Object target;
    public final int index;
    public final int kind;

    public CancelListener(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
    }
}
