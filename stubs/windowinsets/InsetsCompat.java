// Stand-in for androidx core's WindowInsetsCompat (support library, renamed in the commit): the system bar insets.
package windowinsets;

import insets.Insets;

public class InsetsCompat {
    public static final InsetsCompat CONSUMED = new InsetsCompat(Insets.NONE);

    public final Insets systemBars;

    public InsetsCompat(Insets systemBars) {
        this.systemBars = systemBars;
    }
}
