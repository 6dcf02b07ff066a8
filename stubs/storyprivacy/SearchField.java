// Stand-in for the messenger client's SearchField (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class SearchField {

    public SpansContainer spansContainer = new SpansContainer();

    /** Holds the chips of the picked chats. */
    public static class SpansContainer {
        public final java.util.ArrayList<Object> spans = new java.util.ArrayList<>();

        public void removeAll() {
            spans.clear();
        }
    }
    public void setText(String p0) {}
    public boolean needsUpdate;
}
