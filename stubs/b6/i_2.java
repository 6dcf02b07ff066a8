// Stand-in for the Cast library's service proxy (outside code, short name b6.i_2).
package b6;

import android.os.IBinder;

public class i_2 extends c8.a_2 {
    public i_2(IBinder remote) {
        super(remote, "com.google.android.gms.cast.internal.ICastService");
    }
}
