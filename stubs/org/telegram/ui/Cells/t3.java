// Stand-in for the messenger client's shadow section cell (outside code, short name t3): an empty
// gap of the given height in dp.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public class t3 extends View {
    public final int size;

    public t3(Context context, int size) {
        super(context);
        this.size = size;
        setMinimumHeight(AndroidUtilities.dp(size));
    }
}
