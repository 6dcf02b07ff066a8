// Stand-in for a collections library internal (outside code, renamed app.core.BaseMapEntry in the commit): a map entry base.
package app.core;

public abstract class BaseMapEntry implements java.util.Map.Entry {
    public BaseMapEntry(int hash, boolean immutable) {
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
