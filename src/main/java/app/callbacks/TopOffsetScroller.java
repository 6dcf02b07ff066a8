/*
 * The smooth scroller that SectionItemLayout builds in mode 0. distanceToReveal passes the base
 * distance, plus the list's top padding minus the status bar height, to d2_2.y along with 8. The
 * owner's host must be a PanelLayout, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import app.scrolling.LinearScroller;

import org.telegram.messenger.AndroidUtilities;

// Smooth scroller that keeps the target below the list's top padding and runs at half speed.
public final class TopOffsetScroller extends LinearScroller {

    public final SectionItemLayout owner;

    public TopOffsetScroller(SectionItemLayout layout, Context context) {
        super(context);
        this.owner = layout;
    }

    @Override
    public final int distanceToReveal(int snapPreference, View view) {
        int offset = super.distanceToReveal(snapPreference, view);
        PanelLayout panel = (PanelLayout) owner.host;
        return org.telegram.messenger.d2_2.y(8.0f, panel.listView.getPaddingTop() - AndroidUtilities.statusBarHeight, offset);
    }

    @Override
    public final int durationFor(int distance) {
        // Doubling the base duration turns 150 into 300 for the same distance.
        return super.durationFor(distance) * 2;
    }
}
