/*
 * Link node tying a job to its parent: tryHandle passes a child's cancellation cause to this
 * node's job, and cancelParent asks the parent to cancel with that job.
 */
package coroutines;

public final class ChildHandleNode extends CancellingNode implements ChildLink {
    public final ParentJob parent;

    public ChildHandleNode(ParentJob parentJob) {
        this.parent = parentJob;
    }

    @Override
    public final void cancelParent(Throwable cause) {
        BaseJob job = getJob();
        ((BaseJob) this.parent).cancelFromParent(job);
    }

    @Override
    public final boolean tryHandle(Throwable cause) {
        return getJob().onChildCancelled(cause);
    }
}
