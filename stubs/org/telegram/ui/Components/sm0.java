// Stand-in for the messenger client's popup menu item listener (outside code, short name sm0):
// a(id, view) handles a tap on the item with that id and says whether it did.
package org.telegram.ui.Components;

import android.view.View;

public interface sm0 {
    boolean a(int id, View view);
}
