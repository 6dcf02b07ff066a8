/*
 * Declares one abstract method taking a throwable and a second throwable to suppress under it; no
 * implementation is given here.
 */
package app.util;

public abstract class ThrowableSuppressor {

    public abstract void addSuppressed(Throwable t, Throwable suppressed);

}
