// Stand-in for a messenger client toggle of a list screen (short name z6_2, outside code):
// e(on) sets it, d() redraws.
package org.telegram.ui;

public class z6_2 {
    public boolean on;

    public void e(boolean value) {
        on = value;
    }

    public void d() {
    }
}
