// Stand-in for the messenger client's Premium gift dialog view (outside code, named GiftDialogView
// in the commit): three labels (currency, amount, text) shown in a row.
package org.telegram.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GiftDialogView extends LinearLayout {
    public final TextView[] labels = new TextView[3];

    public GiftDialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new TextView(context);
            addView(labels[i]);
        }
    }

    public void refreshLabels(boolean animated, boolean force) {
        requestLayout();
    }
}
