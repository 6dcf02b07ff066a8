// Stand-in for the Kotlin coroutines library's cancellable continuation (short name gd.l_2): x() says it is still active.
package gd;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class l_2 implements Continuation<Object> {
    public boolean resumed;
    public Object result;

    public boolean x() {
        return !resumed;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        resumed = true;
    }
}
