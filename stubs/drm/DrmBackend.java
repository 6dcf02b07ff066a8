// Stand-in for the messenger client's DrmBackend (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package drm;

public interface DrmBackend {
    default void setOnEventListener(events.DrmEventListener listener) { }
    default drm.DrmProvisionRequest getProvisionRequest() { return null; }
}
