/*
 * An AI failure, carrying its code, its HTTP status and optional Telegram error details.
 * toUserMessage gives any code other than "telegram_error" straight to
 * AiErrorMessages.errorMessage. A Telegram error is sorted by TelegramErrorClassifier into a class
 * with its own localized text, and case 2 takes the flood-wait branch.
 */
package app.ai3;

import app.util.TelegramErrorClassifier;

import app.views.ViewFactory;

public final class LuckgramAiError {
    public final String code;
    public final int httpStatus;
    public int errorCode;
    public String errorDetail;
    public long retryAfterSeconds;

    public LuckgramAiError(String code, int httpStatus) {
        this.code = code;
        this.httpStatus = httpStatus;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("LuckgramAIError(").append(code).append(", ").append(httpStatus).append(")").toString();
    }

    public final String toUserMessage() {
        if (!"telegram_error".equals(code))
            return AiErrorMessages.errorMessage(code);
        int errorCode = this.errorCode;
        String errorDetail = this.errorDetail;
        // Case 2 breaks out to the flood-wait handling below. Any class other than 0 to 4 shows
        // the raw code and detail instead.
        switch (TelegramErrorClassifier.classify(errorCode, errorDetail)) {
            case 0:
                return AiErrorMessages.errorMessage("network_error");
            case 1:
                return AiErrorMessages.localize("你没有权限读取这里的消息。", "You don't have permission to read messages here.");
            case 2:
                break;
            case 3:
                return AiErrorMessages.localize("这个频道或群组是私有的，或你已不在其中。", "This channel or group is private, or you're no longer a member.");
            case 4:
                return AiErrorMessages.localize("这个话题或消息已不存在。", "This topic or message no longer exists.");
            default:
                return new StringBuilder().append(AiErrorMessages.localize("Telegram 返回错误：", "Telegram returned an error: ")).append(errorCode).append(" ").append(errorDetail == null ? "" : errorDetail).toString();
        }
        // Flood wait: the wait time in seconds follows the last underscore of the detail
        int seconds = 0;
        if (errorDetail != null) {
            // For example, "FLOOD_WAIT_30" has its last underscore before "30", giving 30 seconds.
            // A trailing underscore or a non-numeric tail leaves seconds at 0.
            int marker = errorDetail.lastIndexOf(95);
            if (marker >= 0 && marker != errorDetail.length() - 1) {
                try {
                    // A negative parsed value is clamped to 0, which then leads to the generic
                    // text.
                    seconds = Math.max(0, Integer.parseInt(errorDetail.substring(marker + 1)));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // The English text puts the count inline. Zero means no usable wait time was found.
        if (seconds > 0)
            return AiErrorMessages.localize(ViewFactory.formatCount(seconds, "Telegram 限制了请求频率，请 ", " 秒后重试。"), "Telegram is limiting requests. Please try again in " + seconds + " seconds.");
        return AiErrorMessages.localize("Telegram 限制了请求频率，请稍后重试。", "Telegram is limiting requests. Please try again later.");
    }
}
