// Stand-in for the messenger client's cell button state (short name da_2): a() says the state is active, s the pressed button, v the reset runnable.
package org.telegram.ui.Cells;

public class da_2 {
    public boolean active;
    public int s = -1;
    public Runnable v = () -> s = -1;

    public boolean a() {
        return active;
    }
}
