// Stand-in for the messenger client's chat folder editor (short name v10, outside code):
// new folder when the filter is null.
package org.telegram.ui;

public class v10 extends org.telegram.ui.ActionBar.BaseFragment {
    public final Object filter;

    public v10(Object filter, Object params) {
        this.filter = filter;
    }
}
