// Stand-in for the messenger client (outside code, renamed in the commit): told when a link is tapped.
package org.telegram.ui.Components;

import android.text.style.ClickableSpan;

public interface LinkClickListener {
    void onLinkClick(ClickableSpan span);
}
