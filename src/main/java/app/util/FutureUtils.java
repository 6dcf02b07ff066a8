package app.util;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.callback.KeyCallback;
import app.concurrent.DirectExecutor;
import app.concurrent.ImmediateResult;
import app.concurrent.ResultSource;
import app.concurrent.Subscriber;

/**
 * Static utility methods for working with futures.
 */
public abstract class FutureUtils {

    /**
     * Get the result of a Future with uninterruptible waiting.
     * The future must already be done when this is called.
     *
     * @param future The Future to get the result from
     * @return The result of the Future
     * @throws ExecutionException If the computation threw an exception
     * @throws IllegalStateException If the future is not done yet
     */
    public static Object getDone(Future future)
            throws ExecutionException {
        // Checking isDone first means get() below cannot block, so an unfinished future fails at
        // once instead of waiting.
        if (!future.isDone()) {
            throw new IllegalStateException(LenientFormatter.format("Future was expected to be done: %s", future));
        }
        // Interrupts are swallowed while get() is retried, then the flag is restored before
        // returning or throwing, so callers still see it.
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                // ExecutionException and CancellationException from get() pass through unchanged.
                throw t;
            }
        }
    }

    /**
     * Wraps a value in an already completed result.
     * Returns the shared empty result if the value is null.
     *
     * @param value The value to wrap (may be null)
     * @return The wrapped value
     */
    public static ImmediateResult immediate(Object value) {
        if (value == null) {
            // Every null value shares this one instance.
            return ImmediateResult.NULL_RESULT;
        }
        return new ImmediateResult(value);
    }

    /**
     * Binds a new subscriber to the source and callback and registers it on the source.
     *
     * @param source The source
     * @param consumer The callback
     * @return The subscriber
     */
    public static Subscriber subscribe(ResultSource source, KeyCallback consumer) {
        Subscriber subscriber = new Subscriber();
        // Null check: a null source fails here, before the subscriber is filled in.
        source.getClass();
        subscriber.source = source;
        subscriber.callback = consumer;
        // Registered last, so the source only sees a subscriber with both fields set.
        source.subscribe(subscriber, DirectExecutor.INSTANCE);
        return subscriber;
    }

}
