// Stand-in for the messenger client's LocaleController (outside code): strings from the app's
// resources (loaded once into the fork's rebranding string table) and the device locale, plus the
// few date/plural formatters the fork calls.
package org.telegram.messenger;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Builds a table from every R.string field on the first lookup and checks names there before
 * Android resources; dates and formats use the device locale.
 */
public class LocaleController {
    public static boolean isRTL = false;
    private static LocaleController instance;

    public static class LocaleInfo {
        public String name;
        public String nameEnglish;
        public String shortName;
        public String pluralLangCode;
        public String baseLangCode;

        public String getLangCode() {
            return shortName == null ? null : shortName.replace("_", "-");
        }

        public String getBaseLangCode() {
            return baseLangCode == null ? "" : baseLangCode.replace("_", "-");
        }
    }

    public static synchronized LocaleController getInstance() {
        if (instance == null) {
            instance = new LocaleController();
        }
        return instance;
    }

    public LocaleInfo getCurrentLocaleInfo() {
        Locale locale = Locale.getDefault();
        LocaleInfo info = new LocaleInfo();
        info.name = locale.getDisplayName(locale);
        info.nameEnglish = locale.getDisplayName(Locale.ENGLISH);
        info.shortName = locale.getLanguage();
        info.pluralLangCode = locale.getLanguage();
        return info;
    }

    /**
     * Returns src unchanged in this stub, while the client's LocaleController transliterates the
     * text.
     */
    public String getTranslitString(String src) {
        return src;
    }

    public SimpleDateFormat getFormatterScheduleDay() {
        return new SimpleDateFormat("MMM d", Locale.getDefault());
    }

    public SimpleDateFormat getFormatterWeek() {
        return new SimpleDateFormat("EEE", Locale.getDefault());
    }

    public SimpleDateFormat getFormatterScheduleYear() {
        return new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
    }

    private static Context context() {
        return ApplicationLoader.applicationContext;
    }

    /** The loaded strings, by name hash, as the fork's string table rebrands them. */
    private static app.locale.StringResourceTable table;

    private static synchronized app.locale.StringResourceTable table(Context context) {
        if (table == null) {
            java.util.HashMap<String, String> values = new java.util.HashMap<>();
            for (java.lang.reflect.Field field : R.string.class.getFields()) {
                try {
                    values.put(field.getName(), context.getString(field.getInt(null)));
                } catch (Exception ignored) {
                }
            }
            app.locale.HashedStringMap map = new app.locale.HashedStringMap();
            map.populate(values);
            table = new app.locale.StringResourceTable(map);
        }
        return table;
    }

    public static String getString(int res) {
        Context context = context();
        try {
            String value = context == null ? null : table(context).getString(context.getResources().getResourceEntryName(res));
            return value != null ? value : context == null ? "" : context.getString(res);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getString(String key, int res) {
        return getString(res);
    }

    /** Looks a string up by its resource name; the key itself when there is none. */
    public static String getString(String key) {
        Context context = context();
        if (context != null) {
            String value = table(context).getString(key);
            if (value != null) {
                return value;
            }
            int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
            if (res != 0) {
                return context.getString(res);
            }
        }
        return key;
    }

    public static String formatString(int res, Object... args) {
        try {
            return String.format(Locale.getDefault(), getString(res), args);
        } catch (Exception e) {
            return getString(res);
        }
    }

    /** Picks key_one or key_other by count and puts the count in. */
    public static String formatPluralString(String key, int count, Object... args) {
        // Only the one and other forms are chosen here, by count equal to 1, unlike the client,
        // which applies the language's plural rules with more forms.
        String pluralKey = key + (count == 1 ? "_one" : "_other");
        String pattern = getString(pluralKey);
        if (pattern.equals(pluralKey)) {
            return count + " " + key;
        }
        Object[] all = new Object[args.length + 1];
        all[0] = count;
        System.arraycopy(args, 0, all, 1, args.length);
        try {
            return String.format(Locale.getDefault(), pattern, all);
        } catch (Exception e) {
            return pattern;
        }
    }

    public static String formatPluralStringComma(String key, int count) {
        return formatPluralString(key, count);
    }

    public static String formatPluralStringSpaced(String key, int count) {
        return formatPluralString(key, count);
    }

    public static String stringForMessageListDate(long date) {
        return new SimpleDateFormat("MMM d, HH:mm", Locale.getDefault()).format(new Date(date * 1000L));
    }

    public static String formatDateTime(long date) {
        return stringForMessageListDate(date);
    }

    /** date in seconds; useToday is ignored here. */
    public static String formatDateTime(long date, boolean useToday) {
        return formatDateTime(date);
    }
}
