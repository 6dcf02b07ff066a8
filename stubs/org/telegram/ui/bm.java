// Stand-in for the messenger client's preview image view (short name bm) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.content.Context;
import android.widget.ImageView;

public class bm extends ImageView {
    public bm(Context context) {
        super(context);
    }
}
