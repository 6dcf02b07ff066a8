// Stand-in for the messenger client's o_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package androidx.fragment.app;

public class o_2 {
}
