// Stand-in for the selection mode of a messenger client list screen (outside code): s() says
// whether items are being selected.
package org.telegram.ui;

public class SelectMode {
    public boolean selecting;

    public boolean s() {
        return selecting;
    }
}
