// Stand-in for the messenger client's photo editor crop listener (short name et0): a the viewer, b(enabled) the reset button state.
package org.telegram.ui;

import android.view.View;

public class et0 {
    public Viewer a = new Viewer();
    public boolean resetEnabled;

    public void b(boolean enabled) {
        resetEnabled = enabled;
    }

    public static class Viewer {
        public int b2;
        public boolean G2;
        public View d0;
        public int updates;

        public void u3() {
            updates++;
        }
    }
}
