// Stand-in for the payment token library's pending token request (outside code, renamed in the commit).
package request;

import java.util.ArrayList;

import app.response.TokenResponse;
import sync.Waiter;

public class PendingRequest {
    public TokenResponse token;
    public final ArrayList<Waiter> waiters = new ArrayList<>();
    public Object pendingCall;
}
