// Stand-in for the messenger client's UI-thread steps of its own requests (outside code): the
// commit routes these responses through kinds of its merged tasks (ProxyCheckTask kinds 6-9, 22, 23;
// RequestCallback kinds 0-7) whose bodies it does not hold. It keeps what it is given; the last
// int, when there is one, is the kind.
package app.callbacks;

public class ClientUiTask implements Runnable {
    public final Object[] parts;
    public final int kind;
    public boolean ran;

    public ClientUiTask(Object... parts) {
        this.parts = parts;
        Object last = parts.length > 0 ? parts[parts.length - 1] : null;
        this.kind = last instanceof Integer ? (Integer) last : -1;
    }

    @Override
    public void run() {
        ran = true;
    }
}
