// Stand-in for the messenger client's RevealView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.extras;

public class RevealView {

    public int currentAccount;
    public java.io.File file;
    public void onFileReady() {}
    public boolean revealed;
    public int invalidations;

    public void invalidate() {
        invalidations++;
    }
}
