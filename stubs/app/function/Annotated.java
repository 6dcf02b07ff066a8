// Stand-in for the Kotlin runtime's function marker interface (outside code, renamed
// app.function.Annotated); reflect.Function extends it and calls nothing on it.
package app.function;

public interface Annotated {
}
