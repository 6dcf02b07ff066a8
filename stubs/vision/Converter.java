// Stand-in for the messenger client's Converter (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public interface Converter {
}
