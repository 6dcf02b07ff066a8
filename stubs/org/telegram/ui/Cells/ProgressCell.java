// Stand-in for a progress cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class ProgressCell extends View {
    public Object animator;
    public Runnable delayedRunnable;

    public ProgressCell(Context context) {
        super(context);
    }
}
