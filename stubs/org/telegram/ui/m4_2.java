// Stand-in for a messenger client screen (outside code, short name m4_2) built on j80: N0 is its
// active block cell; T(host) is called while its chip row over-scrolls.
package org.telegram.ui;

import org.telegram.ui.Cells.k9_2;

public class m4_2 extends j80 {
    public k9_2 N0;
    /** The header of the screen; L is its progress bar. */
    public Header g0 = new Header();

    public static class Header {
        public Progress L = new Progress();
    }

    public static class Progress {
        public float value;

        public void c(float value, boolean animated) {
            this.value = value;
        }
    }
    public static int overScrollCount;

    public static void T(j80 host) {
        overScrollCount++;
    }
}
