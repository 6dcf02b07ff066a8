// Stand-in for the messenger client's Toolbar (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.appcompat.widget;

public class Toolbar {

    /** The menu host helper: the registered menu providers (c). */
    public final MenuHost V = new MenuHost();

    /** The menu view: its presenter (I). */
    public MenuView a = new MenuView();

    public static class MenuView {
        public app.ui.callback.h_2 I;
    }

    public static class MenuHost {
        public final java.util.concurrent.CopyOnWriteArrayList<androidx.fragment.app.u> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
}
