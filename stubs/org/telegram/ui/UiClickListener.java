// Stand-in for a messenger client click listener chosen by kind (outside code): it keeps the last tap.
package org.telegram.ui;

import android.view.View;

public class UiClickListener implements View.OnClickListener {
    public static volatile Object lastClicked;
    public final int kind;
    public final Object owner;
    public final Object value;

    public UiClickListener(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        lastClicked = value;
    }
}
