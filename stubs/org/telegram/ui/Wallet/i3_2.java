// Stand-in for the messenger client's wallet runnable (short name Wallet.i3_2); kind 7 reports an invalid link.
package org.telegram.ui.Wallet;

public class i3_2 implements Runnable {
    public final c5_2 fragment;
    public final int kind;
    public boolean ran;

    public i3_2(c5_2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
