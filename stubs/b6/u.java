// Stand-in for the messenger client's u (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package b6;

public class u {
}
