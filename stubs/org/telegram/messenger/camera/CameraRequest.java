// Stand-in for the messenger client's CameraRequest (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.messenger.camera;

public class CameraRequest {

    public CameraRequest(org.telegram.ui.Wallet.BackupController p0, org.telegram.ui.PhraseHandler p1, boolean p2, boolean p3, int p4) {
    }
}
