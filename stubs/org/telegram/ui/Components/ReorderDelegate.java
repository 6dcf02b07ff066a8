// Stand-in for a messenger client class (outside code, the delegate of a reorderable list): only what the commit's merged
// result callback uses.
package org.telegram.ui.Components;

public interface ReorderDelegate {
    boolean isPageSelected(int position);
}
