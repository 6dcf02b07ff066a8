// Stand-in for a messenger client screen (outside code, short name m4_2) built on j80: N0 is its
// active block cell; T(host) is called while its chip row over-scrolls.
package org.telegram.ui;

import org.telegram.ui.Cells.k9_2;

public class m4_2 extends j80 {
    public k9_2 N0;
    public static int overScrollCount;

    public static void T(j80 host) {
        overScrollCount++;
    }
}
