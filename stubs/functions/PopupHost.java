// Stand-in for the Kotlin runtime's two-argument function type (outside code, renamed
// functions.PopupHost): CoroutineContext.fold passes it the accumulator and each element.
package functions;

public interface PopupHost {
    Object invoke(Object first, Object second);
}
