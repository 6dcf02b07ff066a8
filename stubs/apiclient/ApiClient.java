// Stand-in for a Google Play services API client (outside code, renamed in the commit): records reported results.
package apiclient;

import com.google.android.gms.common.api.internal.n_2;

public class ApiClient {
    public n_2 lastReported;
    public int lastCode;

    public void reportResult(n_2 pending, int code) {
        lastReported = pending;
        lastCode = code;
    }
}
