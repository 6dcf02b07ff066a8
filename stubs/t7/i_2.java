// Stand-in for the media player library (outside code, renamed and shortened in the commit): futures (short name t7.i_2): b gives a future that is already done with the value.
package t7;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class i_2 {
    public static <V> ListenableFuture<V> b(V value) {
        return Futures.immediateFuture(value);
    }
}

