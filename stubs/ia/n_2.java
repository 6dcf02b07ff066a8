// Stand-in for a library callback interface (outside code, short name ia.n_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package ia;

public interface n_2 {
    default Object Z1() {
        return null;
    }

    default z.f_2 z() {
        return null;
    }

    default z.f_2 G() {
        return null;
    }

    default boolean Y(int value) {
        return false;
    }
}
