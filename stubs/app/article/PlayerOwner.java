// Stand-in for the messenger client's PlayerOwner (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public interface PlayerOwner {

    /** The text content this owner shows (null when it has none). */
    default CharSequence getContent() {
        return null;
    }
}
