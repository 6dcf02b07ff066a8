/*
 * Binder stub for RemoteServiceAlt, built with a null descriptor; version is 0.
 */
package ipc;

public abstract class StubBaseAlt extends AidlStub implements RemoteServiceAlt {
    public static final int version;

    static {
        version = 0;
    }

    protected StubBaseAlt() {
        super(null);
    }
}
