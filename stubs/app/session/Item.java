// Stand-in for the media player library's session item (outside code, renamed into app.session):
// a queued item identified by its id.
package app.session;

import java.io.Serializable;

public class Item implements Serializable {
    public final String id;

    public Item(String id) {
        this.id = id;
    }
}
