/*
 * Holds WeakElementSets keyed by Long, with lookups synchronized on the map itself.
 */
package app.weak;

import java.util.HashMap;

public final class KeyedWeakSets {
    public final boolean enabled;
    public final HashMap<Long, app.weak.WeakElementSet> setsByKey = new HashMap<>();
    public app.weak.WeakElementSet lastSet;

    public KeyedWeakSets() {
        this.enabled = true;
    }

    public final boolean hasElementsFor(Long key) {
        synchronized (this.setsByKey) {
            app.weak.WeakElementSet set = this.setsByKey.get(key);
            // A missing key counts the same as an empty set; outside a pass, isEmpty prunes
            // collected references before answering.
            return set != null && !set.isEmpty();
        }
    }
}
