// Stand-in for the messenger client's FileUriHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package subtitlestub;

public class FileUriHandler extends extractor.UriHandler {

    public FileUriHandler(Object p0) {
    }
}
