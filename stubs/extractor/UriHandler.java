// Stand-in for the messenger client's UriHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package extractor;

public class UriHandler {
}
