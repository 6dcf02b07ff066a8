package app.ai2;

/**
 * Target languages for the "Translate" shortcut. The first column is the English name used
 * inside the instruction; the second is the native name shown in the picker.
 */
public abstract class LanguageTable {
    /**
     * The row index is the picker index, so reordering rows changes which language a choice sends.
     */
    public static final String[][] LANGUAGES = {
            {"English", "English"},
            {"Chinese (Simplified)", "\u7b80\u4f53\u4e2d\u6587"},
            {"Japanese", "\u65e5\u672c\u8a9e"},
            {"Korean", "\ud55c\uad6d\uc5b4"},
            {"Russian", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"},
            {"Spanish", "Espa\u00f1ol"},
            {"French", "Fran\u00e7ais"},
            {"German", "Deutsch"},
    };
}
