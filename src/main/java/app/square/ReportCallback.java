/*
 * Handles the outcome of a report-user request. Errors go to SquareHelper.handleError. On success
 * it shows a thank-you bulletin with the done animation, in Chinese or English according to
 * LocalizedStrings.chinese.
 */
package app.square;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.bitstream.LocalizedStrings;

public final class ReportCallback implements AiResultCallback {
    public final BaseFragment fragment;
    public final LocalizedStrings strings;

    public ReportCallback(BaseFragment fragment, LocalizedStrings strings) {
        this.fragment = fragment;
        this.strings = strings;
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        SquareHelper.handleError(fragment, error);
    }

    @Override
    public final void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        String message;

        // Only the language flag decides the text; the content of the reply does not change the
        // message.
        if (strings.chinese) {
            message = "已收到你的举报，感谢反馈";
        } else {
            message = "Thanks, your report has been received";
        }
        SquareHelper.bulletinFor(fragment)
                .R(R.raw.done, 36, message).j();
    }
}
