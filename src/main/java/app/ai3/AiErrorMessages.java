/*
 * Turns AI error codes into user-facing messages in Chinese or English, choosing the language
 * fresh on every call. errorMessage matches the code and passes both texts to localize. localize
 * asks isChineseLocale, which checks the app's Telegram locale first and the device locale second,
 * each through isChineseLanguage. Nothing is cached, so a language switch shows up on the next
 * call.
 */
package app.ai3;

import android.content.res.Resources;

import java.util.Locale;

import org.telegram.messenger.LocaleController;

public abstract class AiErrorMessages {
    public static String errorMessage(String code) {
        // A null code becomes the empty string, which matches no case and so gets the generic
        // message.
        String missing = code == null ? "" : code;
        // The equals check in each case guards against hash collisions; a collision or an unknown
        // code breaks out to the generic message.
        switch (missing.hashCode()) {
            case -2024475164:
                if (missing.equals("credits_exhausted"))
                    return localize("本周期的 AI 点数已用完。", "No AI credits left in this period.");
                break;
            case -1910919878:
                if (missing.equals("quota_exceeded"))
                    return localize("今天的 AI 额度已用完，请明天再试。", "You've used up today's AI quota. Please try again tomorrow.");
                break;
            case -1234882981:
                if (missing.equals("input_too_large"))
                    return localize("内容太长，无法处理。", "The content is too large to process.");
                break;
            case -1718871530:
                if (missing.equals("agent_unavailable"))
                    return localize("这个智能体已下架。", "This agent is no longer available.");
                break;
            case -1625724613:
                if (missing.equals("rate_limited"))
                    return localize("请求太频繁，请稍后再试。", "Too many requests. Please wait a moment and try again.");
                break;
            case -617237321:
                if (missing.equals("network_error"))
                    return localize("网络错误，请检查网络后重试。", "Network error. Please check your connection and try again.");
                break;
            case -403043964:
                if (missing.equals("content_rejected"))
                    return localize("内容被 AI 服务拒绝。", "The content was rejected by the AI service.");
                break;
            case 476588369:
                if (missing.equals("cancelled"))
                    return localize("已取消。", "Cancelled.");
                break;
            case 1860650848:
                if (missing.equals("consent_denied"))
                    return localize("你没有同意使用 AI 服务。", "You didn't allow the AI service.");
                break;
            case 2129062721:
                if (missing.equals("not_pro"))
                    return localize("此功能需要 Luckgram Pro。", "This needs Luckgram Pro.");
                break;
        }
        // This is the fallback for every unmatched code, including null and the empty string.
        return localize("AI 服务暂时不可用，请稍后再试。", "The AI service is temporarily unavailable. Please try again later.");
    }

    public static String localize(String zh, String en) {
        return isChineseLocale() ? zh : en;
    }

    public static boolean isChineseLocale() {
        // If LocaleController throws or has no info, the code falls through to the system locale.
        // Either the language code or the base language code can mark Chinese.
        try {
            LocaleController.LocaleInfo info = LocaleController.getInstance().getCurrentLocaleInfo();
            if (info != null && (isChineseLanguage(info.getLangCode()) || isChineseLanguage(info.getBaseLangCode())))
                return true;
        } catch (Throwable ignored) {
        }
        // Resources.getSystem() reports the device configuration, not any in-app language
        // override.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        return locale != null && isChineseLanguage(locale.getLanguage());
    }

    public static boolean isChineseLanguage(String language) {
        if (language == null || language.isEmpty())
            return false;
        // Case and separator are normalised first, so "zh_TW" becomes "zh-tw" and passes the
        // prefix test; contains("-zh") also accepts tags where zh follows another subtag.
        String lower = language.toLowerCase(Locale.ROOT).replace('_', '-');
        return lower.startsWith("zh") || lower.contains("-zh");
    }
}
