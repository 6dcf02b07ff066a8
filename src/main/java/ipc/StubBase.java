/*
 * Binder stub for RemoteService, built with a null descriptor; version is 0.
 */
package ipc;

public abstract class StubBase extends AidlStub implements RemoteService {
    public static final int version;

    static {
        version = 0;
    }

    protected StubBase() {
        super(null);
    }
}
