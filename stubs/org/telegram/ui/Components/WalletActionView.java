// Stand-in for a messenger client class (outside code, a wallet button): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components;

public class WalletActionView extends android.view.View {
    public WalletActionView(android.content.Context context) {
        super(context);
    }
}
