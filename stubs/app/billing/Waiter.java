// Stand-in for the messenger client's Waiter (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Waiter {

    public Callback callback;
}
