package app.callbacks;

import android.view.View;

/**
 * What a date picker dialog fills in: the page that keeps the date (target), which of its fields
 * the picker is for (mode; 8 stores the date) and the field showing it (view).
 */
public final class PickerState {
    public final Object target;
    public final int mode;
    public final View view;

    public PickerState(Object target, int mode, View view) {
        this.target = target;
        this.mode = mode;
        this.view = view;
    }
}
