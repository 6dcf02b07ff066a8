// Stand-in for the messenger client's URLSpanUserMention (outside code, short name j71): a
// mention of a user id, drawn as a link.
package org.telegram.ui.Components;

import android.text.style.URLSpan;

public class j71 extends URLSpan {
    public final int type;
    public final Object resourcesProvider;

    public j71(String userId, int type, Object resourcesProvider) {
        super(userId);
        this.type = type;
        this.resourcesProvider = resourcesProvider;
    }
}
