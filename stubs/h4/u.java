// Stand-in for the media player library (outside code, renamed and shortened in the commit): the remote callback of a controller (short name u).
package h4;

import android.os.RemoteException;

public interface u {
    void a(int sequence) throws RemoteException;
}

