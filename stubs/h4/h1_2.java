// Stand-in for the media player library (outside code, renamed and shortened in the commit): a command run against a remote callback (short name h1_2).
package h4;

import android.os.RemoteException;

public interface h1_2 {
    void c(u callback, int sequence) throws RemoteException;
}

