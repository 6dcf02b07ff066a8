package app.proxy2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.onboarding.PrivacyAcceptListener;

import org.telegram.messenger.FileLog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The privacy policy prompt. It can only be left by accepting (PrivacyAcceptListener kind 0
 * stores the acceptance, its time and the policy version, then runs onAccepted). "Read" opens the
 * full policy (remote config "app.privacy_url") and keeps the prompt open. updated: the prompt
 * is for a newer version of a policy the user already accepted.
 */
public abstract class PrivacyPolicyDialog {

    public static AlertDialog show(Activity activity, BaseFragment owner, boolean updated, Runnable onAccepted) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.a.Q = updated
                ? AiErrorMessages.localize("隐私政策已更新", "Privacy Policy updated")
                : AiErrorMessages.localize("隐私政策", "Privacy Policy");
        builder.a.S = AiErrorMessages.localize(
                "Luckgram 只在你使用 AI、广场、附近的人等功能时把所需内容发送到 Luckgram 服务器。聊天记录不会上传。继续使用即表示你同意隐私政策。",
                "Luckgram sends content to the Luckgram server only when you use features such as AI, Square or People Nearby. Your chats are not uploaded. By continuing you agree to the Privacy Policy.");
        String url = LuckgramSettings.currentConfig().values.optString("app.privacy_url", "");
        if (url.startsWith("https://")) {
            builder.i(AiErrorMessages.localize("阅读全文", "Read"), (dialog, which) -> {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    FileLog.e(e);
                }
            });
        }
        AlertDialog dialog = builder.a;
        // Only the accept button closes the prompt.
        dialog.f0 = false;
        dialog.g0 = false;
        builder.l(AiErrorMessages.localize("同意", "Accept"), (d, which) -> {
            new PrivacyAcceptListener(0, onAccepted).l(d, which);
            d.dismiss();
        });
        if (owner != null) {
            owner.showDialog(dialog);
        } else {
            dialog.show();
        }
        return dialog;
    }
}
