// Stand-in for the Kotlin reflection visibility values (outside code, renamed reflect.Visibility),
// the result type of Callable2.getVisibility.
package reflect;

public enum Visibility {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
