/*
 * Job whose handleException always passes the cause to the context's coroutine exception handler
 * and reports it as handled.
 */
package coroutines;

import coroutines2.CoroutineContext;

public class ExceptionHandlingJob extends KeywordFolder {
    public ExceptionHandlingJob(CoroutineContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleException(Throwable cause) {
        CoroutineUtils.handleCoroutineException(this.context, cause);
        return true;
    }
}
