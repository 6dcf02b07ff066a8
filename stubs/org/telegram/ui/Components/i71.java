// Stand-in for the messenger client's URLSpanReplacement (outside code, short name i71): a text
// link to a URL.
package org.telegram.ui.Components;

import android.text.style.URLSpan;

public class i71 extends URLSpan {
    public final Object style;

    public i71(String url, Object style) {
        super(url);
        this.style = style;
    }
}
