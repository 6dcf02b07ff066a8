// Stand-in for the messenger client's d1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package p2;

public interface d1_2 {
}
