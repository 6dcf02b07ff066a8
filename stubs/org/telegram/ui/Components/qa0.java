// Stand-in for the messenger client's text view with tappable links (outside code, short name
// qa0): a TextView whose links take taps.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.telegram.ui.ActionBar.h6_2;

public class qa0 extends TextView {
    public final h6_2 resourcesProvider;

    public qa0(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
