// Stand-in for the messenger client's n0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package d2;

public class n0_2 {
}
