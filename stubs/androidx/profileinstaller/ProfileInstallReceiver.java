// Stand-in for the messenger client's ProfileInstallReceiver (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.profileinstaller;

public class ProfileInstallReceiver {

    public void setResultCode(int p0) {}
}
