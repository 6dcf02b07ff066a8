// Stand-in for a messenger client class (outside code, the reorder mode of a list): only what the commit's merged
// result callback uses.
package org.telegram.ui.Components;

public class ReorderController {
    public Object owner;
    public ReorderDelegate delegate;
}
