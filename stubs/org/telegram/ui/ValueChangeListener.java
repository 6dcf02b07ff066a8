// Stand-in for the messenger client's ValueChangeListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public interface ValueChangeListener {
    void onValueChanged(int value, int indicatorX, boolean fromUser);
}
