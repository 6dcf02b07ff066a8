// Stand-in for a messenger client smooth scroller (outside code, short name nk).
package org.telegram.ui.Components;

import android.content.Context;

import app.scrolling.LinearScroller;

public class nk extends LinearScroller {
    public final Object owner;

    public nk(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
