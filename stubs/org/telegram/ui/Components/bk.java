// Stand-in for the messenger client's contacts search adapter (outside code, short name bk): h is
// the id of the last search started (-1 after a reset).
package org.telegram.ui.Components;

public class bk {
    public int h;
}
