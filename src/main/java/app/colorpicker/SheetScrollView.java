/*
 * Before each measure pass, copies the height offered to the scroll view into the picker's layout
 * params, so the picker fills exactly one viewport.
 */
package app.colorpicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The colour picker sheet's scroll view; the picker panel inside takes the viewport's height.
 */
public final class SheetScrollView extends ScrollView {
    public final ColorPickerSheet owner;
    public final LinearLayout container;

    public SheetScrollView(ColorPickerSheet owner, Context context, LinearLayout container) {
        super(context);
        this.owner = owner;
        this.container = container;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A height of 0, as an UNSPECIFIED spec gives, is skipped so the picker is not collapsed;
        // the params change before super.onMeasure, so this pass already uses them.
        if (owner.colorPicker != null && height > 0) {
            owner.colorPicker.getLayoutParams().height = height;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
