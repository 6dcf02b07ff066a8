// Stand-in for the messenger client's photo/video attach picker (short name y50, outside
// code): a is its screen, f the path of a video being recorded; l, m and q open the gallery,
// the camera and the files.
package org.telegram.ui.Components;

public class y50 {
    public org.telegram.ui.ActionBar.BaseFragment a;
    public String f;
    public int lastAction;

    public void l() {
        lastAction = 1;
    }

    public void m() {
        lastAction = 2;
    }

    public void q() {
        lastAction = 3;
    }
}
