// Stand-in for the messenger client's BackupFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Wallet;

public class BackupFragment {

    public void presentFragment(org.telegram.ui.Wallet.BackupSettingsFragment p0) {}
}
