// Stand-in for the messenger client's PhotoViewer entry list adapter (outside code, short name
// rv0): X(index) is notifyItemChanged; the stand-in counts the refreshes.
package org.telegram.ui;

public class rv0 {
    public int refreshCount;

    public void X(int index) {
        refreshCount++;
    }
}
