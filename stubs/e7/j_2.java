// Stand-in for a Play services service proxy (outside code, short name e7.j_2).
package e7;

import android.os.IBinder;

public class j_2 extends c8.a_2 {
    public j_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
