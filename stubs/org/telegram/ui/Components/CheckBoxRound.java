// Stand-in for the messenger client's CheckBoxRound (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class CheckBoxRound {

    public void setColors(int p0, int p1, int p2) {}
}
