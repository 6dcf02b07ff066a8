// Stand-in for the messenger client's "log in on another device" confirm button (outside code,
// short name Components.q2_2): accepts the login token of a scanned tg://login?token= link for the
// fragment's account and reports the outcome.
package org.telegram.ui.Components;

import android.util.Base64;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;

public class q2_2 implements d2_2 {
    public final BaseFragment fragment;
    public final String link;

    public q2_2(BaseFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        TLRPC.TL_auth_acceptLoginToken req = new TLRPC.TL_auth_acceptLoginToken();
        try {
            String token = link.substring(link.indexOf("token=") + 6);
            int end = token.indexOf('&');
            if (end >= 0) {
                token = token.substring(0, end);
            }
            req.token = Base64.decode(token, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            toast("Invalid login code");
            return;
        }
        ConnectionsManager.getInstance(fragment.currentAccount).sendRequest(req, (response, error) ->
                AndroidUtilities.runOnUIThread(() -> toast(error == null ? "Logged in on the other device" : "Login failed: " + error.text)));
    }

    private static void toast(String text) {
        Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_SHORT).show();
    }
}
