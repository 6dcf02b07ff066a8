// Stand-in for the credentials library's callback (short name u0.i_2): onResult from the result callback, onError the failure.
package u0;

public interface i_2 {
    default void onError(Object error) {
    }
}
