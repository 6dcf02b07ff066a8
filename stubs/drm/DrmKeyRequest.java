// Stand-in for the messenger client's DrmKeyRequest (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package drm;

public class DrmKeyRequest {
}
