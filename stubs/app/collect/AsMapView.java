// Stand-in for a collections library internal (outside code, renamed app.collect.AsMapView in the commit): the map view of a multimap over its backing map.
package app.collect;

public class AsMapView extends java.util.AbstractMap {
    public final Object owner;
    public final java.util.Map backingMap;
    public final int kind;

    public AsMapView(Object owner, java.util.Map backingMap, int kind) {
        this.owner = owner;
        this.backingMap = backingMap;
        this.kind = kind;
    }

    @Override
    public java.util.Set entrySet() {
        return backingMap.entrySet();
    }
}
