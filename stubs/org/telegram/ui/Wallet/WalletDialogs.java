// Stand-in for a messenger client class (outside code, wallet dialogs): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Wallet;

public class WalletDialogs {
    public static void show(android.content.Context context, int account, org.telegram.ui.ActionBar.ReportOptions options) {
    }
}
