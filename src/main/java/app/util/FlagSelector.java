/*
 * Returns the first string when AiErrorMessages.isChineseLocale is true, otherwise the second.
 */
package app.util;

import app.ai3.AiErrorMessages;

public abstract class FlagSelector {
    public static String byLocale(String chinese, String other) {
        return AiErrorMessages.isChineseLocale() ? chinese: other;
    }
}
