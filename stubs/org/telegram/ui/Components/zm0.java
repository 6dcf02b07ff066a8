// Stand-in for the messenger client's RecyclerListView.SelectionAdapter (outside code, short name
// zm0): an adapter that says per holder whether its row is tappable (D).
package org.telegram.ui.Components;

import n4.i1_2;
import n4.l0;

public abstract class zm0 extends l0 {
    public abstract boolean D(i1_2 holder);
}
