// Stand-in for a library or messenger client class (outside code, short name k6_2 (a theme option)) that the
// commit's merged comparator sorts; only the fields it reads.
package org.telegram.ui.ActionBar;

public class k6_2 {
    public String a = "";
    public Object b;
    public Object d;
}
