package app.square;

import android.widget.LinearLayout;

/** The built view of one feed post, the signature it was built from and its stable row id. */
public final class ProfileRow {
    /**
     * A plain holder: signature stays null and stableId stays 0 until they are set.
     */
    public LinearLayout view;
    public String signature;
    public int stableId;
}
