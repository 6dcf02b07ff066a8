// Stand-in for the messenger client's chat input view (short name zi_2): o1() and G0 its emoji field.
package org.telegram.ui.Components;

public class zi_2 {
    public EmojiField G0;

    public EmojiField o1() {
        return G0;
    }

    /** Flags and values of the attach sheet read when the photo viewer opens from its gallery. */
    public boolean E;
    public boolean F;
    public boolean G;
    public int P;
    public int S0;
    public Object T0;
    public boolean I;
}
