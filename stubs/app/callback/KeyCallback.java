// Stand-in for Guava's future callback (outside code, renamed app.callback.KeyCallback).
package app.callback;

public interface KeyCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
