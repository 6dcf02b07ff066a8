// Stand-in for the Kotlin runtime's coroutine-context key (outside code, renamed
// coroutines2.ChatMessage2): a marker that identifies one kind of context element.
package coroutines2;

public interface ChatMessage2 {
}
