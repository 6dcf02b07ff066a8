// Stand-in for the messenger client's qa (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class qa {
    public android.widget.LinearLayout W;
}
