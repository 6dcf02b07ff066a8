// Stand-in for the messenger client's concrete item pager panel (outside code, short name vf_2), the
// subclass of the commit's ui.dots.ItemPanel; `a` is the theme resources provider its page dots read.
package org.telegram.ui.Components;

import android.content.Context;

import org.telegram.ui.ActionBar.h6_2;

import ui.dots.ItemPanel;

public class vf_2 extends ItemPanel {
    public h6_2 a;

    public vf_2(Context context, h6_2 theme, rd_2 pager) {
        super(context, theme, pager);
        this.a = theme;
    }
}
