// Stand-in for the messenger client's DismissClickListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class DismissClickListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View v) {
    }


    public DismissClickListener(org.telegram.ui.ActionBar.BottomSheet[] p0, int p1) {
    }
}
