// Stand-in for the messenger client (outside code, renamed in the commit): a builder for short notices.
package org.telegram.ui.Components;

public class ToastBuilder {

    public boolean hideable;
    public void show() {}
    public int duration;
    public void showAnimated(boolean p0) {}
    public int style;
    public void display(boolean p0) {}
}
