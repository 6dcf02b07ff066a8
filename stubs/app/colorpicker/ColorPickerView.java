// Stand-in for the messenger client's ColorPickerView (outside code, as the commit names it): the
// eyedropper view laid over a screen; it hands the picked colour to its listener.
package app.colorpicker;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.Utilities;

public class ColorPickerView extends View {
    public Utilities.Callback<Integer> colorListener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setColorListener(Utilities.Callback<Integer> listener) {
        colorListener = listener;
    }

    /** The redraw step waiting to run, if any. */
    public ColorPickerRunnable pendingRunnable;

    public void postRunnable(Runnable runnable, long delayMs) {
        postDelayed(runnable, delayMs);
    }

    public void cancelRunnable(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
