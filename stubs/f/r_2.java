// Stand-in for the messenger client's r_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f;

public class r_2 {
}
