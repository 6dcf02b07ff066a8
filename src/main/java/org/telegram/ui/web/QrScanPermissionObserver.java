/*
 * Listens for permission results and acts only on request code 5000. On such a result it
 * unregisters itself from the global NotificationCenter. If permission was granted, it opens a QR
 * scan sheet on the owner's activity and keeps it in owner.qrScanSheet. Otherwise it sends
 * "scan_qr_popup_closed" with an empty JSON object to callbackInfo.
 */
package org.telegram.ui.web;

import android.app.Activity;

import app.ai3.CompletionListener;

import org.json.JSONObject;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.x9_2;

public final class QrScanPermissionObserver implements NotificationCenter.NotificationCenterDelegate {
    public final WebViewContainer owner;
    public final EventTarget callbackInfo;

    public QrScanPermissionObserver(WebViewContainer owner, EventTarget callbackInfo) {
        this.owner = owner;
        this.callbackInfo = callbackInfo;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.onRequestPermissionResultReceived) {
            // args[0] carries the request code and args[2] the grant results array.
            int requestCode = (Integer) args[0];
            int[] grantResults = (int[]) args[2];
            if (requestCode == 5000) {
                // Unregistering first means only the first matching result is handled.
                NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.onRequestPermissionResultReceived);
                // 0 is PackageManager.PERMISSION_GRANTED; a grant when there is no activity does
                // nothing and sends no close event.
                if (grantResults[0] == 0) {
                    Activity parentActivity = owner.parentActivity;
                    if (parentActivity != null) {
                        owner.qrScanSheet = x9_2.e0(parentActivity, false, 3, new CompletionListener(owner, 17));
                        return;
                    }
                    return;
                }
                JSONObject tmp = new JSONObject();
                owner.notifyEvent(callbackInfo, "scan_qr_popup_closed", tmp);
            }
        }
    }
}
