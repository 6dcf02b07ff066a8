// Stand-in for Play services' Task (library): the outcome of background work, backed by a future.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

public class Task<T> {
    final CompletableFuture<T> future;

    Task(CompletableFuture<T> future) {
        this.future = future;
    }

    public boolean isComplete() {
        return future.isDone();
    }

    public boolean isSuccessful() {
        return future.isDone() && !future.isCompletedExceptionally() && !future.isCancelled();
    }

    public T getResult() {
        return future.join();
    }

    public Exception getException() {
        if (!future.isCompletedExceptionally()) {
            return null;
        }
        try {
            future.join();
            return null;
        } catch (java.util.concurrent.CompletionException e) {
            return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } catch (Exception e) {
            return e;
        }
    }

    /** Calls the listener with the result once the task succeeds. */
    public Task<T> addOnSuccessListener(OnSuccessListener listener) {
        future.thenAccept(listener::onSuccess);
        return this;
    }
}
