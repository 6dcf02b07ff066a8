// Stand-in for the messenger client's wallet screen (short name Wallet.c5_2).
package org.telegram.ui.Wallet;

public class c5_2 extends org.telegram.ui.ActionBar.BaseFragment {
    public Object connector;

    public static Object g0(c5_2 fragment) {
        return fragment.connector;
    }
}
