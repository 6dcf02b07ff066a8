// Stand-in for the messenger client's StreamParser (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package parsing;

public interface StreamParser {
}
