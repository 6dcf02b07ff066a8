// Stand-in for a messenger client class (outside code, renamed into app.telegram.dispatch: cancels pending sends): only what the commit's merged
// result callback uses.
package app.telegram.dispatch;

public class SendCanceller {
    public int account;
}
