// Stand-in for a messenger client piece, a grid item callback (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui.Components;

public interface ItemCallback {
    void run(Object item);
}
