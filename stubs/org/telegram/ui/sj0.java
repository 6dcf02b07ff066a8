// Stand-in for the messenger client's message preview dialog (short name sj0, outside code):
// shows messages as they will look (used to preview caption above/below media). q(list) sets the
// messages, p(options) adds an options popup, r(anchor, animated, onSend) the send button.
package org.telegram.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.z80;

public class sj0 extends Dialog {
    public boolean g0;
    public final ArrayList<Object> messages = new ArrayList<>();
    public z80 options;
    public View.OnClickListener sendListener;

    public sj0(Context context, h6_2 resourcesProvider) {
        super(context);
    }

    public void q(ArrayList list) {
        messages.clear();
        messages.addAll(list);
    }

    public void p(z80 popup) {
        options = popup;
    }

    public void r(View anchor, boolean animated, View.OnClickListener onSend) {
        sendListener = onSend;
    }
}
