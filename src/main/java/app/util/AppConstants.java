/*
 * Holds one shared, mutable wallet reference and a fixed numeric request code.
 */
package app.util;

import org.telegram.ui.Wallet.WalletComponent;

public abstract class AppConstants {
    public static WalletComponent wallet;
    public static int requestCode = 22336;
}
