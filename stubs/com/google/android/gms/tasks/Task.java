// Stand-in for Play services' Task (library): the outcome of background work, backed by a future.
package com.google.android.gms.tasks;

import java.util.concurrent.CompletableFuture;

public class Task<T> {
    final CompletableFuture<T> future;

    Task(CompletableFuture<T> future) {
        this.future = future;
    }

    /** Calls the listener with the result once the task succeeds. */
    public Task<T> addOnSuccessListener(OnSuccessListener listener) {
        future.thenAccept(listener::onSuccess);
        return this;
    }
}
