// Stand-in for a shared-media cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.MessageObject;

public class MediaCell extends View {
    public MessageObject message;

    public MediaCell(Context context) {
        super(context);
    }
}
