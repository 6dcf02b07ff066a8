// Stand-in for Play services' TaskCompletionSource (library): completes the Task it hands out.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>(new CompletableFuture<>());

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task.future.complete(result);
    }

    public void setException(Exception e) {
        task.future.completeExceptionally(e);
    }
}
