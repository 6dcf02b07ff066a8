package coroutines;

import context.ExecutionContext;

public class ExceptionHandlingJob extends KeywordFolder {
    public ExceptionHandlingJob(ExecutionContext context, boolean active) {
        super(context, active);
    }

    @Override
    public final boolean handleException(Throwable cause) {
        CoroutineUtils.handleCoroutineException(this.context, cause);
        return true;
    }
}
