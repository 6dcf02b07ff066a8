// Stand-in for the messenger client's w_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package k;

public interface w_2 {
}
