// Stand-in for the messenger client's qr (outside code; the commit names it app.qr, which clashes
// with the fork's package app.qr, so callers name it org.telegram.ui.Components.qr): only named by
// the commit's merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class qr {
    public static boolean S;
    /** Shared width (px) for reaction buttons updated in place. */
    public static int A;
    /** Shared label text whose paint (a) sizes emoji; null until set up. */
    public static sh.n0_2.Text G;
}
