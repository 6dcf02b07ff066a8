// Stand-in for Guava's Preconditions (outside code, renamed app.proxy2.ArgChecks): argument checks
// with a "%s" message template.
package app.proxy2;

public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkArgument(long value, String template, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(value)));
        }
    }
}
