// Stand-in for a sheet view of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

public class SheetView {
    public Object animator;
}
