// Stand-in for a kotlinx.coroutines executor helper (outside code, renamed support.ExecutorReflection):
// ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy, looked up once.
package support;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorReflection {
    private ExecutorReflection() {
    }

    public static final Method removeOnCancelMethod = lookup();

    private static Method lookup() {
        try {
            return ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable t) {
            return null;
        }
    }
}
