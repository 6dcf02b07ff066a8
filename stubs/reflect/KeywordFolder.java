// Stand-in for the Kotlin reflection base of annotated elements (outside code, renamed
// reflect.KeywordFolder); Callable2 and Descriptor extend it and call nothing on it.
package reflect;

public interface KeywordFolder {
}
