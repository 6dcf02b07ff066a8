// Stand-in for the messenger client's SearchField (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class SearchField {

    public Object spansContainer;
    public void setText(String p0) {}
    public boolean needsUpdate;
}
