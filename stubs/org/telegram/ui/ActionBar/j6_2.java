// Stand-in for a library or messenger client class (outside code, short name j6_2 (a theme)) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui.ActionBar;

public class j6_2 {
    public int a;
    public boolean z;
}
