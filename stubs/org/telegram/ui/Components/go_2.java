// Stand-in for a messenger client smooth scroller (outside code, short name go_2).
package org.telegram.ui.Components;

import android.content.Context;

import app.scrolling.LinearScroller;

public class go_2 extends LinearScroller {
    public final Object owner;

    public go_2(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
