// Stand-in for an item request of the messenger client's profile screen (outside code, renamed in the commit).
package app.profile;

import app.feed.ItemTarget;

public class ItemRequest {
    public ItemTarget target;
}
