// Stand-in for the messenger client's reaction menu (outside code, renamed in the commit): its host, anchor cell and chat.
package reactions;

import android.view.View;

public class ReactionMenu {
    public Host host;
    public Object anchor;
    public Object chat;

    public interface Host {
        void dispatchReaction(Object cell, Object anchor, Object chat, View view, float x, float y, ReactionDescriptor reaction,
                boolean longPress, boolean isFirst, boolean hasMore, boolean fromMenu);
    }
}
