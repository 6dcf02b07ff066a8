// Stand-in for a library or messenger client class (outside code, short name x6_2) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui;

public class x6_2 {
    public long g;
}
