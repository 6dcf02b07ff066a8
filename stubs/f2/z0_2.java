// Stand-in for the messenger client's z0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f2;

public class z0_2 {
}
