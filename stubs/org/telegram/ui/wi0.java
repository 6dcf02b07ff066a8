// Stand-in for the messenger client's wi0 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class wi0 {
    public final java.util.ArrayList<org.telegram.tgnet.TLObject> c = new java.util.ArrayList<>();
    /** Per-object values, indexed alongside c. */
    public final java.util.ArrayList<Integer> b = new java.util.ArrayList<>();
}
