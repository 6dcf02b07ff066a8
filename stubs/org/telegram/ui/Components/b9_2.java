// Stand-in for a messenger client screen that opens the quick-replies sheet in its second mode
// (short name b9_2, outside code). I is its list (y1 scrolls to X), f marks the sheet closed,
// e is the dimming view that fades out, R_2 holds the open sheet.
package org.telegram.ui.Components;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

public class b9_2 extends BaseFragment {
    /** The screen's content that scrolls back (y1) when the sheet closes. */
    public static class Content {
        public int scrolledTo;

        public void y1(int position) {
            scrolledTo = position;
        }
    }

    public Content I = new Content();
    public int X;
    public boolean f;
    public View e;
    public Object R_2;
    private final int classGuid = org.telegram.tgnet.ConnectionsManager.generateClassGuid();

    public int getClassGuid() {
        return classGuid;
    }
}
