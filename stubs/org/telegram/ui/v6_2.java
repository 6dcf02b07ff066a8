// Stand-in for a library or messenger client class (outside code, short name v6_2) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui;

public class v6_2 {
    public long c;
}
