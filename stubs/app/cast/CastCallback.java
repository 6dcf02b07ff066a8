// Stand-in for the messenger client's cast result callback (app.cast.CastCallback) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.cast;

public interface CastCallback {
    void onFinished(boolean success);
}
