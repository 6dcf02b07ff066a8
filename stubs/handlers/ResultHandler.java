// Stand-in for the messenger client's ResultHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package handlers;

public interface ResultHandler {
    default extractor.UriHandler[] resolveUriHandlers(android.net.Uri uri, java.util.Map map) { return null; }
}
