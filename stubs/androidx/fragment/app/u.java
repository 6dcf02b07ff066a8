// Stand-in for the messenger client's u (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.fragment.app;

public class u {
    /** The menu provider this entry wraps (o: item selected, s: menu closed). */
    public MenuProvider a;

    public interface MenuProvider {
        boolean o();

        void s();
    }
}
