/*
 * Each pager position from 0 to 2 maps to a view already built and stored on the panel, and to a
 * title from a fixed array, so the pager creates no page views itself.
 */
package app.colorpicker;

import android.view.View;

import app.community.CommunityHeaderView;

import org.telegram.ui.Components.x91;

/**
 * The colour picker's three pages, kept on the picker panel: presets (primaryObject),
 * hue/saturation (secondaryObject) and hex input (contentView).
 */
public final class ColorPagesAdapter extends x91.Adapter {
    public static final String[] TITLES = {"Grid", "Spectrum", "Sliders"};

    public final CommunityHeaderView panel;

    public ColorPagesAdapter(CommunityHeaderView panel) {
        this.panel = panel;
    }

    @Override
    public int getItemCount() {
        // Must stay equal to TITLES.length, because getTitle indexes that array directly and
        // throws for any position past its end.
        return 3;
    }

    @Override
    public View createView(int position) {
        switch (position) {
            case 0:
                return (View) panel.primaryObject;
            case 1:
                return (View) panel.secondaryObject;
            default:
                // Any position other than 0 or 1 lands here, so unlike getTitle this never throws.
                return (View) panel.contentView;
        }
    }

    @Override
    public String getTitle(int position) {
        return TITLES[position];
    }
}
