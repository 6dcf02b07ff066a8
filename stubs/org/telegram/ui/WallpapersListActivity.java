// Stand-in for the messenger client's WallpapersListActivity (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class WallpapersListActivity {
    public static int[][] j0;
    /** The 12 colours offered, one per cell. */
    public static final int[] l0 = new int[12];
}
