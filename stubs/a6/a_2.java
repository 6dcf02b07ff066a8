// Stand-in for the messenger client's a_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package a6;

public interface a_2 {
}
