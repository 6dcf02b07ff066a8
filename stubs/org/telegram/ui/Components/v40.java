// Stand-in for a messenger client participant list helper (short name v40, outside code): N
// orders two participants for an account; the stand-in keeps their order.
package org.telegram.ui.Components;

public class v40 {
    public static int N(v40 list, int account, Object a, Object b) {
        return 0;
    }
}
