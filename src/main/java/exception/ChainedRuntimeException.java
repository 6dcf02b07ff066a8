/*
 * Runtime exception whose getCause returns the public cause field, which stays null until
 * something assigns it after construction.
 */
package exception;

public final class ChainedRuntimeException extends RuntimeException
{
    public Throwable cause;
    
    public ChainedRuntimeException(final String s) {
        super(s);
    }
    
    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
