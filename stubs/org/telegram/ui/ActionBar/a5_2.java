// Stand-in for a messenger client menu helper (outside code, short name a5_2): r holds the ids
// of items that go to the end of a menu.
package org.telegram.ui.ActionBar;

public class a5_2 {
    public static final java.util.List<Integer> r = new java.util.ArrayList<>();
}
