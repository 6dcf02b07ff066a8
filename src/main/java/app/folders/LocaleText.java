/*
 * Chooses between a Chinese and an English string for the user interface.
 */
package app.folders;

import android.content.res.Resources;

import java.util.Locale;

import org.telegram.messenger.LocaleController;

/**
 * LocaleText —— 按 app 当前语言在 中文/英文 两段文本中选一段。
 */
public abstract class LocaleText {

    public static String pick(String zh, String en) {
        String locale = null;
        // Any failure while reading the app locale is swallowed and leaves locale null.
        try {
            LocaleController.LocaleInfo info = LocaleController.getInstance().getCurrentLocaleInfo();
            if (info != null && info.shortName != null) locale = info.shortName.toLowerCase(Locale.ROOT);
        } catch (Throwable ignored) {
        }
        // An app language starting with zh wins outright. A language such as de gets English even
        // on a Chinese system, because only an English or unknown app language consults the system
        // locale.
        if (locale != null && locale.startsWith("zh")) return zh;
        if (locale == null || locale.startsWith("en")) {
            // 英文或未取到 app 语言时：系统语言为中文则用中文
            try {
                java.util.Locale sys = Resources.getSystem().getConfiguration().locale;
                if (sys != null && "zh".equals(sys.getLanguage())) return zh;
            } catch (Throwable ignored) {
            }
            return en;
        }
        return en;
    }
}
