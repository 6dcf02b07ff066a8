// Stand-in for the messenger client's b0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package q0;

public class b0_2 {
}
