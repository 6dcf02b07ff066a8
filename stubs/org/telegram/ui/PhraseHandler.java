// Stand-in for the messenger client's PhraseHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class PhraseHandler {

    public PhraseHandler(int p0, org.telegram.ui.Wallet.BackupController p1, org.telegram.ui.Wallet.BackupStepCallback p2) {
    }
}
