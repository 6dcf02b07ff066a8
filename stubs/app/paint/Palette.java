// Stand-in for the messenger client's Palette (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.paint;

public class Palette {

    public boolean ready;
    public static void commit(app.paint.Palette p0) {}
}
