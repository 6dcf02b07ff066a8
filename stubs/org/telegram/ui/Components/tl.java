// Stand-in for a messenger client smooth scroller (outside code, short name tl).
package org.telegram.ui.Components;

import android.content.Context;

import app.scrolling.LinearScroller;

public class tl extends LinearScroller {
    public final Object owner;

    public tl(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
