/*
 * Keyed context of ContextElement entries. get and minusKey look up or drop an entry by
 * ChatMessage2 key, plus merges in another context, and fold combines entries with an initial
 * value through a PopupHost operation.
 */
package coroutines2;

import functions.PopupHost;

public interface CoroutineContext
{
    Object fold(final Object initial, final PopupHost operation);
    
    ContextElement get(final ChatMessage2 key);
    
    CoroutineContext minusKey(final ChatMessage2 key);
    
    CoroutineContext plus(final CoroutineContext context);
}
