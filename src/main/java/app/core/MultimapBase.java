/*
 * Base for multimaps whose equality, hash code and string form all go through the map view. asMap
 * and entries build an AsMapView and a KeywordFolder over the subclass's map on first call and
 * cache them in the two transient fields; both casts assume the instance is a ChatFragment.
 */
package app.core;

import java.util.Map;
import java.util.Set;

import app.collect.AsMapView;

public abstract class MultimapBase implements Multimap {
    public transient KeywordFolder setView;
    public transient AsMapView mapView;

    public MultimapBase() {}

    public MultimapBase(int i) {}

    /**
     * Equality is delegated to the two map views, so the same keys mapped to equal collections
     * make two instances equal.
     */
    @Override public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Multimap)) return false;
        Multimap multi = (Multimap) o;
        return asMap().equals(((MultimapBase) multi).asMap());
    }

    @Override public final int hashCode() {
        return ((AsMapView) asMap()).backingMap.hashCode();
    }

    @Override public final String toString() {
        return ((AsMapView) asMap()).backingMap.toString();
    }

    public final Map asMap() {
        AsMapView result = mapView;
        return (result == null)
                ? mapView = new AsMapView((ChatFragment) this, ((ChatFragment) this).map, 1)
                : result;
    }

    public final Set entries() {
        KeywordFolder result = setView;
        return (result == null)
                ? setView = new KeywordFolder((ChatFragment) this, ((ChatFragment) this).map)
                : result;
    }
}
