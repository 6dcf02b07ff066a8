// Stand-in for a messenger client row with a pill behind its buttons (outside code, short name
// kr): only the members the commit reads — the theme (c0), the row's buttons (D) and an extra
// view (E) whose visibility widens the pill.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.h6_2;

public class kr extends LinearLayout {
    public final h6_2 c0;
    public View[] D = new View[0];
    public View E;

    public kr(Context context, h6_2 resourcesProvider) {
        super(context);
        this.c0 = resourcesProvider;
    }
}
