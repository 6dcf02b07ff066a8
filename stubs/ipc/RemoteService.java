// Stand-in for a Play services AIDL service interface (outside code, renamed ipc.RemoteService); its
// proxy and stub in the commit declare no calls of their own.
package ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
