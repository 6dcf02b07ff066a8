// Stand-in for the messenger client's s_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package b6;

public interface s_2 {
}
