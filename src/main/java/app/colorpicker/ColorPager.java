package app.colorpicker;

import android.content.Context;

import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.x91;

/** The colour picker's tabbed pager (presets, hue/saturation, hex). */
public final class ColorPager extends x91 {
    public ColorPager(Context context, h6_2 resourcesProvider) {
        super(context, resourcesProvider);
    }
}
