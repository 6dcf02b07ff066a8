/*
 * Mutable name and value pair with public fields and no checks.
 */
package app.ai3;

public final class NameValue {
    public String name;
    public String value;
}
