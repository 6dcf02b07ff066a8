// Stand-in for a messenger client settings page with a date field (outside code, short name bo0):
// x holds the picked date as year, month (1-based), day.
package org.telegram.ui;

public class bo0 extends org.telegram.ui.ActionBar.BaseFragment {
    public int[] x = new int[3];
}
