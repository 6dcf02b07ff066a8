/*
 * Shrinks the height it is offered before the superclass measures, and otherwise passes every
 * constructor argument straight through.
 */
package app.ui.layout;

import android.graphics.Point;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.z71;

public final class ScreenLimitedLayout extends z71 {

    // Limits the height to at most 35% of the screen height.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point point = AndroidUtilities.displaySize;
        // With a 2000-pixel display height the cap is 700, so a parent offering 900 yields 700
        // while 500 stays 500, and the parent's measure mode is kept.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.min((int) (point.y * 0.35f), View.MeasureSpec.getSize(heightMeasureSpec)), View.MeasureSpec.getMode(heightMeasureSpec)));
    }

    public ScreenLimitedLayout(BaseFragment actionBarFragment, Utilities.Callback2 callback2, Utilities.Callback5 callback5, Utilities.Callback5Return callback5Return ) {
        super(actionBarFragment, callback2, callback5, callback5Return);
    }
}
