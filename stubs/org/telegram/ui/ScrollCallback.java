// Stand-in for messenger client list/search callbacks (outside code, renamed in the commit).
package org.telegram.ui;

import java.util.ArrayList;

import optional.OptionalValue;

public interface ScrollCallback {
    OptionalValue getPrimaryValue();

    OptionalValue getSecondaryValue();

    void onListReady(ArrayList<String> suggestions);

    void onCountChanged(int count);

    void onQueryChanged(int length);

    Object get();
}
