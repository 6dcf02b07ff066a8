// Stand-in for the messenger client's sensitive-content page (outside code, short name zn): `a`
// is the chat screen it was opened from.
package org.telegram.ui;

public class zn {
    public AccountFragment a;

    public zn(AccountFragment fragment) {
        this.a = fragment;
    }
}
