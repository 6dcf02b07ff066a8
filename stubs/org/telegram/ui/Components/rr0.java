// Stand-in for the messenger client's tabbed list controller (short name rr0).
package org.telegram.ui.Components;

import java.util.ArrayList;

public class rr0 {
    public int r;
    public int s;
    public int v;
    public int I;
    public boolean H;
    public final ArrayList<Object> d = new ArrayList<>();
    public final Items e = new Items();
    public final Layout J = new Layout();
    public int updates;

    public int h() {
        return d.size();
    }

    public void l() {
        updates++;
    }

    public static class Items {
        public final ArrayList<Object> list = new ArrayList<>();

        public boolean e() {
            return list.isEmpty();
        }
    }

    public static class Layout {
        public final Empty P = new Empty();
        public final Scroller w0 = new Scroller();
        public boolean shown;

        public void L0(boolean animated) {
            shown = true;
        }
    }

    public static class Empty {
        public boolean visible;

        public void e(boolean visible, boolean animated) {
            this.visible = visible;
        }
    }

    public static class Scroller {
        public int position;

        public void b(int position) {
            this.position = position;
        }
    }
}
