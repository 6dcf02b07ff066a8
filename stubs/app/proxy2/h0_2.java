// Stand-in for the media player library's Assertions (renamed library code, outside; short name
// h0_2): g(ok) checks an argument, p(ok) checks a state.
package app.proxy2;

public final class h0_2 {
    private h0_2() {
    }

    public static void g(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    public static void p(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
