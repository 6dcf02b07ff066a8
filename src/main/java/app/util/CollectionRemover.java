package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import app.bag.MutableBag;
import app.wrap.ListWrapper;

/**
 * Removes all elements of a collection from a bag. When the collection is a set larger
 * than the bag, the bag is iterated instead.
 */
public abstract class CollectionRemover {
    public static boolean removeAll(MutableBag removeFrom, Collection toRemove) {
        boolean changed=false;
        // Calling getClass() forces a NullPointerException on a null toRemove before anything is
        // removed.
        toRemove.getClass();
        Collection collection = toRemove instanceof ListWrapper ? ((ListWrapper)toRemove).unwrap() : toRemove;
        // When the set is larger than the bag, walking the bag and asking the set does fewer
        // lookups than removing each element of the set.
        if (collection instanceof Set && collection.size()>removeFrom.size()) {
            Iterator it = removeFrom.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed=true;
                }
            }
        } else {
            for (Object element : collection) {
                // The result is true if any single remove call reported a change.
                changed|=removeFrom.remove(element);
            }
        }
        return changed;
    }
}
