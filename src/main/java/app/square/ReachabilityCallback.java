/*
 * Receives whether the square service is reachable. If it is, the pending action runs. If not, a
 * localized bulletin is shown on the fragment.
 */
package app.square;

import app.dispatch2.LinkResultCallback;
import app.bitstream.LocalizedStrings;

import org.telegram.ui.ActionBar.BaseFragment;

public final class ReachabilityCallback implements LinkResultCallback {
    public final Runnable onSuccess;
    public final BaseFragment fragment;
    public final LocalizedStrings strings;

    public ReachabilityCallback(Runnable runnable, BaseFragment fragment, LocalizedStrings strings) {
        this.onSuccess = runnable;
        this.fragment = fragment;
        this.strings = strings;
    }

    @Override
    public final void onResult(boolean reachable) {
        if (reachable) {
            onSuccess.run();
            return;
        }

        BaseFragment target = fragment;
        // With no parent activity there is nowhere to show the bulletin, so the failure is dropped
        // silently.
        if (target.getParentActivity() != null) {
            String msg = strings.chinese ? "暂时无法连接广场，请稍后再试"
                    : "Square isn't reachable right now. Please try again later.";
            SquareHelper.bulletinFor(target).t(msg, null).j();
        }
    }
}
