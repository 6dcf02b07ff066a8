/*
 * IOException wrapper that keeps the wrapped exception both as its cause and in a public field.
 */
package app.ai3;

import java.io.IOException;

public final class WrappedIoException extends IOException {
    public final IOException cause;

    public WrappedIoException(IOException e) {
        super(e);
        this.cause = e;
    }
}
