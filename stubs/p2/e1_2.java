// Stand-in for the messenger client's e1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package p2;

public class e1_2 {
}
