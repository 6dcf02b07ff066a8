// Stand-in for the desugared java.util runtime (j$.util.Set): the same as java.util.Set.
package j$.util;

public interface Set<E> extends java.util.Set<E> {
}
