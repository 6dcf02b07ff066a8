/*
 * Holds the user-facing text for the round video editor in two parallel tables, each a fixed array
 * of 9 entries, and getString picks one table on each call. Callers use numeric indices, so both
 * tables must keep the same order and the same format placeholders.
 */
package app.zendevex;

import app.ai3.AiErrorMessages;

public abstract class ZendeVexStrings {
    /**
     * Indices 0 to 8 are the keys; any other index makes getString throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] defaultStrings = new String[9];
    public static final String[] localizedStrings = new String[9];

    static {
        defaultStrings[0] = "Send as Round Video";
        defaultStrings[1] = "Round Video";
        defaultStrings[2] = "Cancel";
        defaultStrings[3] = "Send";
        defaultStrings[4] = "Drag to move, pinch to zoom";
        // Format patterns: entry 5 takes an int percent in showProgress and entry 7 takes a
        // duration string in updateDurationLabel, and the translated entries must keep %d, %s and
        // the escaped %%.
        defaultStrings[5] = "Converting\u2026 %d%%";
        defaultStrings[6] = "Couldn't convert this video.";
        defaultStrings[7] = "Selected %s";
        defaultStrings[8] = "Videos longer than 60 seconds: choose up to 60 seconds";
        localizedStrings[0] = "\u4f5c\u4e3a\u5706\u5f62\u89c6\u9891\u53d1\u9001";
        localizedStrings[1] = "\u5706\u5f62\u89c6\u9891";
        localizedStrings[2] = "\u53d6\u6d88";
        localizedStrings[3] = "\u53d1\u9001";
        localizedStrings[4] = "\u62d6\u52a8\u8c03\u6574\u4f4d\u7f6e\uff0c\u53cc\u6307\u7f29\u653e";
        localizedStrings[5] = "\u6b63\u5728\u8f6c\u6362\u2026 %d%%";
        localizedStrings[6] = "\u65e0\u6cd5\u8f6c\u6362\u8fd9\u4e2a\u89c6\u9891\u3002";
        localizedStrings[7] = "\u5df2\u9009 %s";
        localizedStrings[8] = "\u89c6\u9891\u8d85\u8fc7 60 \u79d2\uff0c\u8bf7\u9009\u53d6\u4e0d\u8d85\u8fc7 60 \u79d2\u7684\u4e00\u6bb5";
    }

    /**
     * The locale check runs on every call, so a change takes effect on the next lookup; the second
     * table is used only when AiErrorMessages.isChineseLocale() returns true.
     */
    public static String getString(int i) {
        return (AiErrorMessages.isChineseLocale() ? localizedStrings : defaultStrings)[i];
    }
}
