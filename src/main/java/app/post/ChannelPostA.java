/*
 * Final p_2 subclass that passes its text, bounds, links and search string to the superclass
 * constructor without change.
 */
package app.post;

import android.graphics.Rect;

import b6.p_2;

import java.util.List;

public final class ChannelPostA extends p_2 {

    public ChannelPostA(final String text, final Rect bounds,
                        final List links,
                        final String search) {
        super(text, bounds, links, search);
    }
}
