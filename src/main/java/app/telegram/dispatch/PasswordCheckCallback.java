package app.telegram.dispatch;

import app.translate.TranslationManager;

import org.telegram.messenger.MessageObject;

/**
 * UI-thread tasks selected by kind. Kind 26: a language detection succeeded; the pending entry is
 * cleared and the detected language is recorded on the message unless it already has one.
 * Square: 12 offline first-page load, 13 request timeout, 14 report dialog and request, 15 block confirmation and request.
 * Kind 24 exports the diagnostic log on ProxyUtils.executor: first runs when the log is empty,
 * second is the activity that shares the copy, third the chooser title.
 */
public final class PasswordCheckCallback implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PasswordCheckCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                // No request was sent while offline; the page callback reports a network error.
                ((tasks.ErrorHandler) third).run(new app.ai3.LuckgramAiError("network_error", 0));
                break;
            }
            case 13: {
                // 15 s without an answer: the request is dropped and the timeout action runs.
                app.square.SquareFeedFragment fragment = (app.square.SquareFeedFragment) first;
                app.ai3.CancelHandle request = (app.ai3.CancelHandle) second;
                fragment.timeouts.remove(request);
                if (!request.cancelled) {
                    request.cancel();
                    ((Runnable) third).run();
                }
                break;
            }
            case 14: {
                // first: fragment, second: target ("post", "user" or "comment"), third: its id.
                org.telegram.ui.ActionBar.BaseFragment fragment = (org.telegram.ui.ActionBar.BaseFragment) first;
                String target = (String) second;
                String id = (String) third;
                if (fragment.getParentActivity() == null) {
                    break;
                }
                app.bitstream.LocalizedStrings strings = app.square.SquareHelper.getLocalizer();
                String[] reasons = app.square.SquareFeeds.reportReasons;
                CharSequence[] labels = new CharSequence[reasons.length];
                for (int i = 0; i < reasons.length; i++) {
                    labels[i] = strings.reportReasonLabel(reasons[i]);
                }
                org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(fragment.getParentActivity());
                builder.setTitle(strings.chinese ? "\u4e3e\u62a5\u539f\u56e0" : "Reason for reporting");
                builder.f(labels, (dialog, which) -> {
                    try {
                        org.json.JSONObject body = new org.json.JSONObject().put("target", target).put("id", id).put("reason", reasons[which]);
                        app.ai3.AiClient.getInstance().runInBackground("POST", "/v1/square/report", body, new app.square.ReportCallback(fragment, strings));
                    } catch (Exception e) {
                        org.telegram.messenger.FileLog.e(e);
                    }
                });
                builder.h(strings.chinese ? "\u53d6\u6d88" : "Cancel", null);
                builder.q();
                break;
            }
            case 15: {
                // first: fragment, second: the Square author to block, third: runs after the block.
                org.telegram.ui.ActionBar.BaseFragment fragment = (org.telegram.ui.ActionBar.BaseFragment) first;
                app.model.FeedUser user = (app.model.FeedUser) second;
                Runnable onDone = (Runnable) third;
                if (fragment.getParentActivity() == null) {
                    break;
                }
                app.bitstream.LocalizedStrings strings = app.square.SquareHelper.getLocalizer();
                org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(fragment.getParentActivity());
                builder.setTitle(strings.chinese ? "\u62c9\u9ed1\u8be5\u7528\u6237" : "Block user");
                builder.setMessage(strings.chinese
                        ? "\u62c9\u9ed1\u540e\u4f60\u548c " + user.displayName + " \u5728\u300c\u9644\u8fd1\u7684\u4eba\u300d\u548c\u300c\u5e7f\u573a\u300d\u91cc\u4e92\u76f8\u770b\u4e0d\u5230\u3002"
                        : "You and " + user.displayName + " will no longer see each other in People Nearby and Square.");
                builder.l(strings.chinese ? "\u62c9\u9ed1" : "Block", (dialog, which) -> {
                    try {
                        // The name is kept for the blocked-people list.
                        remote.NearbyApi.rememberName(user.id, user.displayName);
                        org.json.JSONObject body = new org.json.JSONObject().put("user", user.id);
                        app.ai3.AiClient.getInstance().runInBackground("POST", "/v1/blocks", body, new app.square.BlockUserCallback(fragment, strings, user, onDone));
                    } catch (Exception e) {
                        org.telegram.messenger.FileLog.e(e);
                    }
                });
                builder.h(strings.chinese ? "\u53d6\u6d88" : "Cancel", null);
                builder.q();
                break;
            }
            case 24: {
                java.io.File log = new java.io.File(new java.io.File(org.telegram.messenger.ApplicationLoader.getFilesDirFixed(), "luckgram"), "diag.log");
                android.app.Activity activity = (android.app.Activity) second;
                try {
                    app.diag.ProxyUtils.trimOldLines(log);
                    if (log.length() == 0) {
                        org.telegram.messenger.AndroidUtilities.runOnUIThread((Runnable) first);
                        break;
                    }
                    java.io.File copy = new java.io.File(activity.getCacheDir(), "luckgram-diag-" + System.currentTimeMillis() + ".log");
                    java.nio.file.Files.copy(log.toPath(), copy.toPath());
                    android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", androidx.core.content.FileProvider.d(activity, org.telegram.messenger.ApplicationLoader.getApplicationId() + ".provider", copy));
                    intent.addFlags(1);
                    org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> activity.startActivity(android.content.Intent.createChooser(intent, (String) third)));
                } catch (java.io.IOException e) {
                    org.telegram.messenger.FileLog.e(e);
                }
                break;
            }
            case 26: {
                String key = (String) first;
                MessageObject messageObject = (MessageObject) second;
                String language = (String) third;
                TranslationManager.pendingDetections.remove(key);
                if (messageObject.messageOwner != null && messageObject.messageOwner.originalLanguage == null) {
                    messageObject.messageOwner.originalLanguage = language == null || language.isEmpty() ? "und" : language;
                }
                break;
            }
            default:
                break;
        }
    }
}
