/*
 * Fills a template by replacing each "%s" in turn with the next argument, after turning every
 * argument into a string. When an argument's toString throws, the exception is logged as a warning
 * and a placeholder naming the object and the exception class is used instead. Arguments left over
 * after the placeholders run out are appended in square brackets.
 */
package app.proxy2;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.telegram.ui.ClassRegistry;
import app.bitstream.CacheKeyBuilder;

public abstract class LenientFormatter {
  public static String format(String template, Object... args) {
    int i;
    // The args array is overwritten in place with strings, so a caller that passes its own array
    // sees the array changed.
    for (i = 0; i < args.length; i++) {
      Object obj = args[i];
      String text;
      if (obj == null) {
        text = "null";
      } else {
        try {
          text = obj.toString();
        } catch (Exception e) {
          String objectId =
              CacheKeyBuilder.join(
                  obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for ".concat(objectId),
                  e);
          text = ClassRegistry.concat("<", objectId, " threw ", e.getClass().getName(), ">");
        }
      }
      args[i] = text;
    }
    // Reserves about 16 characters per argument to cut down on regrowth.
    StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
    i = 0;
    int j;
    for (j = 0; j < args.length; j++) {
      int index = template.indexOf("%s", i);
      // When there are fewer "%s" markers than arguments, substitution stops here and the rest go
      // into the bracketed tail.
      if (index == -1) {
        break;
      }
      builder.append(template, i, index);
      builder.append(args[j]);
      i = index + 2;
    }
    builder.append(template, i, template.length());
    // Example: format("a %s", "x", "y") returns "a x [y]".
    if (j < args.length) {
      builder.append(" [");
      builder.append(args[j++]);
      while (j < args.length) {
        builder.append(", ");
        builder.append(args[j++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
}
