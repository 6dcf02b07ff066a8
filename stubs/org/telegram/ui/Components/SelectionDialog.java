// Stand-in for a messenger client selection dialog (outside code, renamed in the commit): applies a range, then closes.
package org.telegram.ui.Components;

public class SelectionDialog {
    public int start;
    public int end;
    public boolean applied;
    public boolean dismissed;

    public void applySelection(int start, int end, boolean apply) {
        this.start = start;
        this.end = end;
        this.applied = apply;
    }

    public void dismiss() {
        dismissed = true;
    }
}
