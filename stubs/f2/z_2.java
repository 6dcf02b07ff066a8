// Stand-in for the messenger client's z_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f2;

public interface z_2 {
}
