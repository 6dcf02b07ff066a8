// Stand-in for the messenger client's t3 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.callback;

public class t3 {
}
