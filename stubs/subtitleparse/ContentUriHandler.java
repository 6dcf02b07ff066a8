// Stand-in for the messenger client's ContentUriHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package subtitleparse;

public class ContentUriHandler extends extractor.UriHandler {
    public final Object parser;
    public final Object next;

    public ContentUriHandler(Object parser, Object next) {
        this.parser = parser;
        this.next = next;
    }
}
