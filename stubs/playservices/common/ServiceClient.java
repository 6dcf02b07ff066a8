// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.common;

public class ServiceClient extends com.google.android.gms.common.api.j_2 {
    public Object service;

    public Object getService() {
        return service;
    }
}
