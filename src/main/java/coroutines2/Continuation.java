/*
 * Callback that receives a result through resumeWith and exposes the CoroutineContext it runs in.
 */
package coroutines2;

public interface Continuation
{
    void resumeWith(final Object result);
    
    CoroutineContext getContext();
}
