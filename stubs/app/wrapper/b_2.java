// Stand-in for the messenger client's Google Sign-In account storage (Play services, short name app.wrapper.b_2) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public class b_2 {
    private static b_2 instance;
    public final ReentrantLock a = new ReentrantLock();
    public final SharedPreferences b;

    public b_2(Context context) {
        b = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Locks the store for a read. */
    public void b() {
    }

    public String d(String key) {
        a.lock();
        try {
            return b.getString(key, null);
        } finally {
            a.unlock();
        }
    }

    public static String f(String prefix, String account) {
        return prefix + ":" + account;
    }
}
