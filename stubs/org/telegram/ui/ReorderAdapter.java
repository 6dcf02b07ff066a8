// Stand-in for a messenger client class (outside code, an adapter whose rows can be selected): only what the commit's merged
// result callback uses.
package org.telegram.ui;

public class ReorderAdapter {
    public Object owner;
    public int position = -1;
}
