/*
 * An entry of a CoroutineContext that reports the ChatMessage2 key it is stored under.
 */
package coroutines2;

public interface ContextElement extends CoroutineContext
{
    ChatMessage2 getKey();
}
