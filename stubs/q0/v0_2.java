// Stand-in for the support library's WindowInsetsAnimationCompat (outside code, short name
// q0.v0_2): a.c() is the type mask of the insets the animation moves. Callback is told when
// animations of a view's insets progress and end.
package q0;

import java.util.List;

public class v0_2 {
    public final Impl a;

    public v0_2(int typeMask) {
        this.a = new Impl(typeMask);
    }

    public static class Impl {
        public final int typeMask;

        public Impl(int typeMask) {
            this.typeMask = typeMask;
        }

        public int c() {
            return typeMask;
        }
    }

    public abstract static class Callback {
        public void onPrepare(v0_2 animation) {
        }

        public abstract k1_2 onProgress(k1_2 insets, List<v0_2> running);

        public void onEnd(v0_2 animation) {
        }
    }
}
