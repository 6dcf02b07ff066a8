// Stand-in for the messenger client's PasscodePresenter (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class PasscodePresenter {

    public void checkPassword(boolean p0, long p1, Object p2, org.telegram.ui.TwoStepVerificationActivity p3) {}
    public static void handleClick(app.telegram.dispatch.PasscodePresenter p0, android.content.Context p1, android.view.View p2) {}
}
