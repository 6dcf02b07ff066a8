// Stand-in for the messenger client's TON link handler (short name tc0): g(uri) says whether it handled the link.
package org.telegram.ui;

import android.net.Uri;

public class tc0 {
    public tc0(Object activity, Object connector, Object extra, boolean flag) {
    }

    public boolean g(Uri uri) {
        return false;
    }
}
