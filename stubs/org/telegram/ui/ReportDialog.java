// Stand-in for the sponsored-message report dialog of the messenger client (outside code, renamed in the commit): it keeps the report options and its listener.
package org.telegram.ui;

import android.app.Activity;

import org.telegram.tgnet.TLObject;
import org.telegram.ui.ActionBar.h6_2;

public class ReportDialog {
    public final Activity activity;
    public final h6_2 resourcesProvider;
    public final long dialogId;
    public final byte[] option;
    public ReportResultListener listener;
    public TLObject options;
    public boolean shown;

    public ReportDialog(Activity activity, h6_2 resourcesProvider, long dialogId, byte[] option) {
        this.activity = activity;
        this.resourcesProvider = resourcesProvider;
        this.dialogId = dialogId;
        this.option = option;
    }

    public void setOption(TLObject options) {
        this.options = options;
    }

    public void show() {
        shown = true;
    }
}
