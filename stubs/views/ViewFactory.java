// Stand-in for the messenger client's ViewFactory (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package views;

public class ViewFactory {
}
