// Stand-in for a scored entry of the messenger client's lists (outside code, short name a91): an
// item and its score (a).
package org.telegram.ui.Components;

public class a91 {
    public double a;
    public Object item;

    public a91(Object item, double score) {
        this.item = item;
        this.a = score;
    }
}
