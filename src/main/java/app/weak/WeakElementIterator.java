/*
 * Walks a WeakElementSet's references from last to first, yielding only live referents not marked
 * for removal. hasNext does the work: it advances the cursor and caches the found item. next
 * merely returns that cache, so each next must follow a true hasNext. When the walk is exhausted
 * on a reusable set, it ends the owner's pass by applying deferred removals and then additions,
 * and it releases the semaphore acquired in WeakElementSet.iterator.
 */
package app.weak;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;

public final class WeakElementIterator implements Iterator<Object> {
    public int cursor;
    public Object nextItem;
    public final app.weak.WeakElementSet owner;
    private boolean permitReleased;

    public WeakElementIterator(app.weak.WeakElementSet owner) {
        this.owner = owner;
        // Starts one past the last index; hasNext decrements before each read.
        this.cursor = owner.elements.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        synchronized (this.owner.elements) {
            this.nextItem = null;
            while (this.nextItem == null) {
                if (this.cursor <= 0) {
                    break;
                }
                this.cursor--;
                Reference reference = (Reference) this.owner.elements.get(this.cursor);
                Object referent = reference.get();
                if (referent != null && !this.owner.pendingRemovals.contains(reference)) {
                    this.nextItem = referent;
                }
            }
            // Iteration is over: apply the changes that were deferred while iterating
            if (this.nextItem == null) {
                if (this.owner.reusable) {
                    ArrayList elements = this.owner.elements;
                    ArrayList additions = this.owner.pendingAdditions;
                    ArrayList removals = this.owner.pendingRemovals;
                    // Reaching the end when the owner is no longer iterating means this exhausted
                    // iterator was polled again, and that is rejected.
                    if (this.owner.iterating) {
                        this.owner.iterating = false;
                        if (!removals.isEmpty()) {
                            elements.removeAll(removals);
                            removals.clear();
                        }
                        if (!additions.isEmpty()) {
                            elements.addAll(additions);
                            additions.clear();
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                }
            }
        }
        if (this.nextItem == null) {
            Semaphore semaphore = this.owner.iterationLock;
            if (semaphore != null && !this.permitReleased) {
                // For a non-reusable set the permit is released at most once per iterator; a
                // reusable set's cached iterator keeps the flag false so it can release again on
                // each later pass.
                this.permitReleased = !this.owner.reusable;
                semaphore.release();
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object item = this.nextItem;
        if (item != null) {
            return item;
        }
        throw new NoSuchElementException();
    }
}
