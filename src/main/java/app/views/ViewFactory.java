package app.views;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;

/**
 * Small view, text and Bundle helpers shared by the fork's screens.
 */
public abstract class ViewFactory {

    /** A Bundle holding one int under key. */
    public static Bundle bundleWithInt(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** prefix + value + suffix, e.g. concat(3, "up to ", " accounts"). */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix + value, e.g. concat(2, "in-") gives "in-2". */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + count + suffix. */
    public static String formatCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** prefix + count + suffix. */
    public static String formatCount(long count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** prefix + first + separator + second, e.g. "Linked devices: 1 / 3". */
    public static String formatPair(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation, int gravity) {
        LinearLayout layout = createLinearLayout(context, orientation);
        layout.setGravity(gravity);
        return layout;
    }

    public static LinearLayout createContainer(Context context, int orientation) {
        return createLinearLayout(context, orientation);
    }

    /** Text colour from the theme key, then the text size in the given unit. */
    public static void styleText(int colorKey, h6_2 resourcesProvider, TextView view, int unit, float size) {
        view.setTextColor(Theme.w0(colorKey, resourcesProvider));
        view.setTextSize(unit, size);
    }

    /** Same as styleText, for secondary (grey) texts. */
    public static void styleSecondary(int colorKey, h6_2 resourcesProvider, TextView view, int unit, float size) {
        styleText(colorKey, resourcesProvider, view, unit, size);
    }

    /** Sets the text size of view in the given unit. */
    public static void applyTextSize(float size, int unit, TextView view) {
        view.setTextSize(unit, size);
    }

    /** Adds view to parent with params, then returns a new TextView for the next row. */
    public static TextView addAndCreateTextView(android.view.ViewGroup parent, android.view.View view, android.view.ViewGroup.LayoutParams params, Context context) {
        parent.addView(view, params);
        return new TextView(context);
    }

    /** The element count places before the end of list (1 is the last). */
    public static Object fromEnd(int count, java.util.List list) {
        return list.get(list.size() - count);
    }

    /** Gives child the list layout size and wraps view in a list row holder. */
    public static n4.i1_2 wrapInHolder(android.view.View view, android.view.View child, int width, int height) {
        child.setLayoutParams(new android.view.ViewGroup.LayoutParams(width, height));
        return new n4.i1_2(view);
    }
}
