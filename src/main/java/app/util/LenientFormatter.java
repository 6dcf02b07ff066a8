/*
 * Formats a template by replacing each %s, left to right, with the next argument as text; every
 * argument is first turned into a string, so null values and throwing toString calls cannot stop
 * the formatting. Surplus arguments are appended in brackets, and surplus placeholders stay as
 * literal %s, so format("%s-%s", "x") gives "x-%s".
 */
package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * String formatting that is lenient to invalid arguments.
 */
public abstract class LenientFormatter {

    public static String format(String template, Object... args) {
        int length = args.length;
        for (int index = 0; index < length; index++) {
            Object arg = args[index];
            String text = null;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is named by its class and identity hash,
                    // the failure is logged at WARNING, and a "<... threw ...>" marker takes its
                    // place.
                    String objectId = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectId), e);
                    text = "<".concat(objectId + " threw " + e.getClass().getName() + ">");
                }
            }
            // The args array is overwritten with the strings, so an array passed in directly is
            // changed.
            args[index] = text;
        }
        // The capacity allows about 16 chars per argument on top of the template length.
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        int argCount = args.length;
        int templateStart = 0;
        int argIndex = 0;
        while (true) {
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(args[argIndex]);
            int nextArg = argIndex + 1;
            // Resume after the two characters of %s.
            templateStart = placeholder + 2;
            argIndex = nextArg;
        }
        builder.append(template, templateStart, template.length());
        // arguments without a placeholder are appended in brackets
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            argIndex++;
            while (argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex]);
                argIndex++;
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
