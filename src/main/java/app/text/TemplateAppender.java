/*
 * Appends a single value to a StringBuilder, with an optional formatter to turn it into text
 * first.
 */
package app.text;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

public abstract class TemplateAppender {
    public static void appendValue(StringBuilder builder, Object value, Function1 formatter) throws IOException {
        // A non-null formatter handles every value, null included, and its result is cast to
        // CharSequence.
        if (
                formatter != null
        ) {
            builder.append(
                    (CharSequence)
                            formatter.invoke(
                                    value
                            )
            );
        }
        else {
            // A null value goes through append(CharSequence), which adds the text "null"; a
            // Character is appended as one char, and any other value through toString().
            if (value == null || value instanceof CharSequence) {
                builder.append(
                        (CharSequence) value
                );
            }
            else if (value instanceof Character) {
                builder.append(
                        ((Character) value).charValue()
                );
            }
            else {
                builder.append(
                        (CharSequence)
                                value.toString()
                );
            }
        }
    }
}
