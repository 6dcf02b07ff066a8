// Stand-in for the messenger client's page indicator (outside code, short name oa_2): c is the page,
// b the scroll progress towards the next one.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class oa_2 extends View {
    public float b;
    public int c;

    public oa_2(Context context) {
        super(context);
    }
}
