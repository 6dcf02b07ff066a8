// Stand-in for the messenger client's LiteMode (outside code): which animation flags are on. The
// stand-in keeps all on unless switched off.
package org.telegram.messenger;

public class LiteMode {
    public static int disabledFlags;

    public static boolean isEnabled(int flag) {
        return (disabledFlags & flag) == 0;
    }
}
