/*
 * Substitutes arguments into a template at each literal %s, in order, turning every argument into
 * text with a toString that cannot throw. Arguments beyond the available %s markers are appended
 * in brackets, and markers beyond the arguments stay in the output as written.
 */
package app.util;

import app.bitstream.CacheKeyBuilder;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Formatter {

    public static String lenientFormat(String template, Object... args) {
        // Overwrites the caller's args array in place with the string forms, so a reused array
        // holds strings afterwards.
        for (int i = 0; i < args.length; i++) {
            args[i] = lenientToString(args[i]);
        }
        // Capacity guess of 16 characters per argument plus the template; the builder grows if
        // that is too small.
        StringBuilder sb = new StringBuilder((args.length * 16) + template.length());
        int argIndex = 0;
        int templateStart = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            // Stops once arguments or markers run out; each match copies the text before it, then
            // the next argument, and resumes 2 characters later, past the %s.
            int marker = template.indexOf("%s", templateStart);
            if (marker == -1) {
                break;
            }
            sb.append(template, templateStart, marker);
            sb.append(args[argIndex]);
            argIndex++;
            templateStart = marker + 2;
        }
        // Copies the template tail, including any unmatched %s, e.g. lenientFormat("a %s b %s", 1)
        // gives "a 1 b %s".
        sb.append(template, templateStart, template.length());
        // Leftover arguments go in a trailing list: lenientFormat("x=%s", 1, 2) fills the one
        // marker with 1, then appends " [2]" for "x=1 [2]".
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                sb.append(", ");
                sb.append(args[rest]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Returns "null" for null and otherwise toString; only Exception is caught, so an Error from
     * toString still propagates.
     */
    private static String lenientToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception e) {
            // Class name plus identity hash in hex, which does not call the failing toString,
            // names the object for the log message and the placeholder.
            String identity = value.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(value));
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
            // The placeholder is built from the identity and the thrown exception's class name, so
            // formatting continues instead of failing.
            return CacheKeyBuilder.builderOf("<", identity, " threw ").append(e.getClass().getName()).append(">").toString();
        }
    }
}
