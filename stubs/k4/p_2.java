// Stand-in for the messenger client's p_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class p_2 {
}
