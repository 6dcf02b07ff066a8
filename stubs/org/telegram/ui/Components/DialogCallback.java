// Stand-in for the messenger client's DialogCallback (outside code, as the commit names it): the same
// alert button listener as ActionBarCallback (one thing under two names).
package org.telegram.ui.Components;

public interface DialogCallback extends org.telegram.ui.ActionBar.ActionBarCallback {
}
