// Stand-in for the messenger client's v_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class v_2 {
}
