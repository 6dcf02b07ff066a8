package app.square;

import android.widget.LinearLayout;

/** A row container with its title and position. */
public final class ProfileRow {
    /**
     * A plain holder: title stays null and position stays 0 until they are set.
     */
    public LinearLayout container;
    public String title;
    public int position;
}
