// Stand-in for the messenger client (outside code, renamed in the commit): how a fragment is shown as a sheet (flag, action on dismiss).
package org.telegram.ui.ActionBar;

public class SheetParams {
    public boolean flag;
    public Runnable action;
    public boolean animated;
}
