// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.ChildLink): the link from a parent job to one child.
package coroutines;

public interface ChildLink {
    CoroutineJob getParent();

    boolean tryHandle(Throwable cause);
}
