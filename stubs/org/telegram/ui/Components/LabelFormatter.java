// Stand-in for the messenger client's LabelFormatter (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class LabelFormatter {

    public LabelFormatter(String[] p0, int p1) {
    }
}
