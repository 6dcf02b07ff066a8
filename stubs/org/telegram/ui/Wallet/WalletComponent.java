// Stand-in for a messenger client wallet component (outside code); app.util.AppConstants only holds a
// static reference to one.
package org.telegram.ui.Wallet;

public class WalletComponent {
}
