// Stand-in for the messenger client's premium feature entry (outside code, short name xx0): a is
// the feature type.
package org.telegram.ui;

public class xx0 {
    public int a;

    public xx0(int type) {
        this.a = type;
    }
}
