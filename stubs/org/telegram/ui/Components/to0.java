// Stand-in for the messenger client's to0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.Components;

public class to0 {
    public VisibleReaction a;
    public int b;
    public String c;

    /** A reaction as shown: its id and the TL reaction it stands for. */
    public static class VisibleReaction {
        public long h;
        public org.telegram.tgnet.TLRPC.Reaction reaction;

        public org.telegram.tgnet.TLRPC.Reaction g() {
            return reaction;
        }
    }
}
