// Stand-in for a messenger client smooth scroller (outside code, short name uj).
package org.telegram.ui.Components;

import android.content.Context;

import app.scrolling.LinearScroller;

public class uj extends LinearScroller {
    public final Object owner;

    public uj(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
