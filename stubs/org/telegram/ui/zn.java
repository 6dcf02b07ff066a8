// Stand-in for the messenger client's sensitive-content page (outside code, short name zn): `a`
// is the chat screen it was opened from.
package org.telegram.ui;

public class zn {
    public oo a;

    public zn(oo fragment) {
        this.a = fragment;
    }
}
