// Stand-in for the messenger client's BackupStepCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Wallet;

public class BackupStepCallback {

    public BackupStepCallback(org.telegram.ui.Wallet.BackupFragment p0, Object p1, int p2) {
    }
}
