// Stand-in for a messenger client helper (outside code) that the commit calls as
// org.telegram.ui.ClassRegistry; in the calls seen so far it joins strings.
package org.telegram.ui;

public final class ClassRegistry {
    private ClassRegistry() {
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    // ---- encoder registrations (ML Kit / Firebase encoders register their field properties) ----

    /** Registered encoder properties, in registration order. */
    public static final java.util.ArrayList<Object> registered = new java.util.ArrayList<>();

    /** Pairs a property type with its value. */
    public static Object bind(Class<?> type, Object value) {
        return new Object[]{type, value};
    }

    /** Wraps a value at a nesting depth. */
    public static Object nest(int depth, Object value) {
        return new Object[]{depth, value};
    }

    public static synchronized Object register(Object property) {
        registered.add(property);
        return property;
    }

    /** Pairs a property type with its value (same as bind). */
    public static Object pair(Class<?> type, Object value) {
        return new Object[]{type, value};
    }

    /** Pairs a property type with its value (same as bind). */
    public static Object entry(Class<?> type, Object value) {
        return new Object[]{type, value};
    }

    /** Wraps a value under a tag number (same as nest). */
    public static Object indexed(int tag, Object value) {
        return new Object[]{tag, value};
    }

    /** Wraps a value under a tag number (same as nest). */
    public static Object tagged(int tag, Object value) {
        return new Object[]{tag, value};
    }

    /** Registers a property chain (same as register). */
    public static void build(Object property) {
        register(property);
    }

    /** Registers a property chain (same as register). */
    public static void consume(Object property) {
        register(property);
    }

    /** a followed by b, as a builder to append more to. */
    public static android.text.SpannableStringBuilder spannable(String a, String b) {
        return new android.text.SpannableStringBuilder(a).append(b);
    }

    /** A LinearLayout with the given orientation. */
    public static android.widget.LinearLayout createLayout(android.content.Context activity, int orientation) {
        android.widget.LinearLayout layout = new android.widget.LinearLayout(activity);
        layout.setOrientation(orientation);
        return layout;
    }

    /** A TextView with the given text size in sp (style 1: single line). */
    public static android.widget.TextView createTextView(android.content.Context context, int style, float size) {
        android.widget.TextView view = new android.widget.TextView(context);
        view.setSingleLine(style == 1);
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, size);
        return view;
    }
}
