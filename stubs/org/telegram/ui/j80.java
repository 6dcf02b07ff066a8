// Stand-in for a messenger client screen (outside code, short name j80) that hosts a scrolling
// chip row: d and f are its pending popup state, cleared when the row scrolls.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class j80 extends BaseFragment {
    public Object d;
    public Object f;

    public j80() {
        super();
    }
}
