// Stand-in for the messenger client's ik1 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class ik1 {
    public android.content.Context D;
    public org.telegram.ui.ActionBar.h6_2 c;
}
