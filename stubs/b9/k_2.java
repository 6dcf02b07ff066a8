// Stand-in for the messenger client's k_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package b9;

public class k_2 {
}
