// Stand-in for a library or messenger client class (outside code, short name Components.k9_2) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui.Components;

public class k9_2 {
    public int b;
}
