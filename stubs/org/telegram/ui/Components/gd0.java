// Stand-in for the messenger client's two-state option row (short name gd0, outside code): shows
// one of two texts with their icons; a(first, animated) picks the state.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.TextView;

import org.telegram.ui.ActionBar.h6_2;

public class gd0 extends TextView {
    public final CharSequence firstText;
    public final CharSequence secondText;
    public boolean first;

    public gd0(Context context, int firstIcon, CharSequence firstText, int secondIcon, CharSequence secondText, h6_2 resourcesProvider) {
        super(context);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public void a(boolean showFirst, boolean animated) {
        first = showFirst;
        setText(showFirst ? firstText : secondText);
    }
}
