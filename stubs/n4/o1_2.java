// Stand-in for the RecyclerView support library's child bounds callback (short name n4.o1_2).
package n4;

public interface o1_2 {
    default android.view.View C(int position) {
        return null;
    }

    default int H(android.view.View view) {
        return 0;
    }

    default int l(android.view.View view) {
        return 0;
    }

    default int v() {
        return 0;
    }

    default int y() {
        return 0;
    }
}
