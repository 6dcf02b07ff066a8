/*
 * Keeps weakly referenced elements compared by identity, so collected referents drop out on their
 * own. While a reusable set is being iterated, add, remove and clear leave the elements list
 * untouched and record changes in pendingAdditions and pendingRemovals. WeakElementIterator
 * applies those once the walk ends, which keeps its indices valid. A reusable set hands out one
 * cached iterator and allows one pass at a time, while a non-reusable set creates a fresh iterator
 * per call and never sets iterating. An optional one-permit semaphore blocks iterator() until the
 * previous pass releases it.
 */
package app.weak;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

import app.util.WeakRefLists;

public final class WeakElementSet implements Iterable<Object>{
    public final ArrayList elements;
    /**
     * When true, one cached iterator is reused and overlapping passes throw IllegalStateException.
     */
    public final boolean reusable;
    /**
     * Null unless requested; its single permit is held from iterator() until the walk is
     * exhausted.
     */
    public final Semaphore iterationLock;
    public WeakElementIterator cachedIterator;
    // Changes made during iteration are collected here and applied when iteration ends
    public final ArrayList pendingRemovals = new ArrayList<>();
    public final ArrayList pendingAdditions = new ArrayList<>();
    public boolean iterating;
    public WeakElementSet parent;

    public WeakElementSet() {
        // Defaults to no semaphore and a reusable iterator.
        this(false, true);
    }

    public WeakElementSet(boolean useLock, boolean reusable) {
        this.iterationLock = useLock ? new Semaphore(1) : null;
        this.reusable = reusable;
        this.elements = new ArrayList<>();
    }

    public final boolean add(Object element) {
        synchronized (this.elements) {
            int index = indexOf(element);
            // Re-adding an element that was marked for removal during this pass just cancels the
            // removal and counts as a successful add.
            if (index >= 0 && this.iterating && this.pendingRemovals.remove(this.elements.get(index))) {
                return true;
            }
            if (index < 0) {
                if (this.iterating) {
                    ArrayList list = this.pendingAdditions;
                    boolean found = false;
                    // The backward scan drops queued references whose referents were collected,
                    // and detects an identical element already queued.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Reference reference = (Reference) list.get(i);
                        Object referent = null;
                        if (reference != null) {
                            referent = reference.get();
                        }
                        if (referent == null) {
                            list.remove(i);
                        } else if (referent == element) {
                            found = true;
                        }
                    }
                    if (!found) {
                        list.add(new WeakReference(element));
                    }
                    WeakRefLists.removeReference(this.pendingRemovals, element);
                    // True only when a new reference was queued; an element already queued returns
                    // false.
                    return !found;
                } else {
                    this.elements.add(new WeakReference(element));
                    return true;
                }
            }
            // Already present and not pending removal, so nothing changes.
            return false;
        }
    }

    public final void clear() {
        synchronized (this.elements) {
            // The iterator indexes into elements, so entries are only marked for removal here. All
            // queued additions are dropped.
            if (this.iterating) {
                ArrayList list = this.elements;
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Reference reference = (Reference) list.get(i);
                    // The contains check keeps pendingRemovals free of duplicate references.
                    if (!this.pendingRemovals.contains(reference)) {
                        this.pendingRemovals.add(reference);
                    }
                }
                this.pendingAdditions.clear();
            } else {
                this.elements.clear();
            }
        }
    }

    /**
     * Searches from the end and compares by identity, so equal but distinct objects do not match,
     * and null never matches. It takes no lock itself; add and remove call it while holding the
     * elements lock.
     */
    public final int indexOf(Object element) {
        if (element != null) {
            ArrayList list = this.elements;
            for (int i = list.size() - 1; i >= 0; i--) {
                if (((Reference) list.get(i)).get() == element) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    public final boolean isEmpty() {
        synchronized (this.elements) {
            // Outside a pass, cleared references are pruned first, so a set whose referents were
            // all collected reports empty.
            if (!this.iterating) {
                ArrayList list = this.elements;
                if (list != null) {
                    for (int i = list.size() - 1; i >= 0; i--) {
                        if (((Reference) list.get(i)).get() == null) {
                            list.remove(i);
                        }
                    }
                }
                return this.elements.isEmpty();
            }
            // During a pass nothing is pruned, entries marked for removal still count, and queued
            // additions count too. For example, after clear() mid-pass this still returns false if
            // elements had entries.
            return this.elements.isEmpty() && this.pendingAdditions.isEmpty();
        }
    }

    @Override // java.lang.Iterable
    public final Iterator<Object> iterator() {
        WeakElementIterator iterator;
        // Blocks until the prior pass releases the permit; an interrupt is turned into
        // IllegalStateException.
        if (this.iterationLock != null) {
            try {
                this.iterationLock.acquire();
            } catch (InterruptedException unused) {
                throw new IllegalStateException();
            }
        }
        synchronized (this.elements) {
            if (!this.reusable) {
                // An empty non-reusable set returns the empty iterator, which never reaches the
                // release in WeakElementIterator, so the permit is given back here.
                if (this.elements.isEmpty()) {
                    if (this.iterationLock != null) {
                        this.iterationLock.release();
                    }
                    return Collections.emptyIterator();
                }
                return new WeakElementIterator(this);
            } else if (!this.iterating) {
                this.iterating = true;
                if (this.cachedIterator == null) {
                    this.cachedIterator = new WeakElementIterator(this);
                } else {
                    // Reuse resets the cached iterator to the end of the list with no cached item,
                    // matching a freshly built one.
                    this.cachedIterator.cursor = this.elements.size();
                    this.cachedIterator.nextItem = null;
                }
                iterator = this.cachedIterator;
            } else {
                // A second iterator() call before the current pass is exhausted is rejected.
                throw new IllegalStateException();
            }
        }
        return iterator;
    }

    public final boolean remove(Object element) {
        synchronized (this.elements) {
            int index = indexOf(element);
            if (index < 0) {
                // An element absent from elements may still be queued; mid-pass, taking it out of
                // pendingAdditions counts as a successful removal.
                if (this.iterating && element != null) {
                    ArrayList list = this.pendingAdditions;
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Reference reference = (Reference) list.get(i);
                        if (reference != null && reference.get() == element) {
                            list.remove(i);
                            return true;
                        }
                    }
                }
                return false;
            }
            if (this.iterating) {
                Reference reference = (Reference) this.elements.get(index);
                if (!this.pendingRemovals.contains(reference)) {
                    this.pendingRemovals.add(reference);
                }
                WeakRefLists.removeReference(this.pendingAdditions, reference.get());
            } else {
                // Outside a pass the reference is removed at once.
                this.elements.remove(index);
            }
            return true;
        }
    }
}
