// Stand-in for the Kotlin runtime's read-only list base (library internals, renamed in the commit):
// size() is getSize(); the int is the base's starting modification count.
package app.list;

public abstract class AbstractListBase<E> extends java.util.AbstractList<E> {
    public AbstractListBase(int modCount) {
        this.modCount = modCount;
    }

    public abstract int getSize();

    @Override
    public int size() {
        return getSize();
    }
}
