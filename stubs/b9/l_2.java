// Stand-in for the messenger client's l_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package b9;

public class l_2 {
}
