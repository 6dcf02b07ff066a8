package v3;

import android.os.Bundle;

/** Small string and Bundle helpers shared by the fork's screens. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** A Bundle with booleanKey = flag and intKey = value (e.g. the dialog picker's arguments). */
    public static Bundle createBundle(int value, String booleanKey, String intKey, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(booleanKey, flag);
        bundle.putInt(intKey, value);
        return bundle;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** value followed by suffix, e.g. concat(3, "_files") is "3_files". */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    /** first + separator + second, e.g. join(40, 40, "_") is "40_40". */
    public static String join(int first, int second, String separator) {
        return first + separator + second;
    }

    /** Back arrow for a screen opened on its own; flag lets the title overlay the menu. */
    public static void setupActionBar(boolean flag, org.telegram.ui.ActionBar.ActionBar actionBar) {
        actionBar.setBackButtonImage(org.telegram.messenger.R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(flag);
    }
}
