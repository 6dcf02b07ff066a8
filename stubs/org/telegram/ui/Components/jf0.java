// Stand-in for the messenger client's passcode dialog (short name jf0, outside code): a dialog
// holding the passcode view b; it closes when the right passcode was entered.
package org.telegram.ui.Components;

import android.app.Dialog;
import android.content.Context;

public class jf0 extends Dialog {
    public final hf0 b;

    public jf0(Context context) {
        super(context);
        b = new hf0(context);
        b.onUnlocked = this::dismiss;
        setContentView(b);
    }
}
