// Stand-in for the messenger client's article formatting popup callback (outside code, renamed into app.callbacks):
// forwards to its target by kind.
package app.callbacks;

public class DelegateCallback {
    public final Object target;
    public final int kind;

    public DelegateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
