// Stand-in for the messenger client's KeyCallback (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.extras;

public class KeyCallback {
    /** Row type: 1 is the icon, title and subtitle row. */
    public int type;
    public int iconRes;
    public CharSequence title;
    public CharSequence subtitle;
}
