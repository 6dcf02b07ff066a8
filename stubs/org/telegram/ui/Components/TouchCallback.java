// Stand-in for a messenger client touch callback (outside code, renamed in the commit).
package org.telegram.ui.Components;

public interface TouchCallback {
    boolean canHandle(int requestCode);
}
