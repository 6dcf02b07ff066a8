// Stand-in for the messenger client's merged FrameLayout (outside code, short name x8_2); kind
// picks the screen. 10: the Discover screen's root; before each measure it lets the screen update
// the list padding from the action bar height.
package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import app.discover.DiscoverFragment;

public class x8_2 extends FrameLayout {
    public final Object target;
    public final int kind;

    public x8_2(Object target, Context context, int kind) {
        super(context);
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (kind == 10) {
            ((DiscoverFragment) target).updatePadding();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
