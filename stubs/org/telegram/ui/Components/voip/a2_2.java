// Stand-in for the messenger client's "open app settings" dialog button (outside code, short name
// voip.a2_2): kind 1 opens this app's page in the system settings.
package org.telegram.ui.Components.voip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

public class a2_2 implements d2_2 {
    public final Activity activity;
    public final int kind;

    public a2_2(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        if (kind == 1) {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            } catch (Exception e) {
                FileLog.e(e);
            }
        }
    }
}
