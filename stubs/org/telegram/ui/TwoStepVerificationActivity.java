// Stand-in for the messenger client's TwoStepVerificationActivity (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class TwoStepVerificationActivity {

    public int passwordMode;
    public Object passwordCallback;
    public Object passwordInfo;
    public Runnable onPasswordLoaded;

    public void loadPassword(Runnable onLoaded) {
        onPasswordLoaded = onLoaded;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }
}
