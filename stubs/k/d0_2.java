// Stand-in for the messenger client's d0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package k;

public class d0_2 {
}
