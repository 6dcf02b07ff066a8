// Stand-in for a library or messenger client class (outside code, short name s1_2) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui.Cells;

public class s1_2 {
    public float e;
    public int d;
}
