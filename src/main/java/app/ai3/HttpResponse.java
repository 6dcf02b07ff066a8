/*
 * Holds a response's status, content type and body stream together with the resource behind them.
 * The error and cancel fields can be set after construction, and close releases both the stream
 * and the resource.
 */
package app.ai3;

import java.io.Closeable;
import java.io.InputStream;

public final class HttpResponse implements Closeable {
    public final int statusCode;
    public final String contentType;
    public final InputStream body;
    public final Closeable resource;
    public String errorCode;
    public String errorMessage;
    public boolean cancelled;

    public HttpResponse(int statusCode, String contentType, InputStream body, ResponseConnection resource) {
        this.statusCode = statusCode;
        // A null content type is stored as empty, so callers can use string methods on it without
        // a null check.
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        this.resource = resource;
    }

    @Override
    public final void close() {
        // The body and the resource are closed in separate try blocks, so a failure on the body
        // still lets the resource close.
        try {
            if (body != null)
                body.close();
        } catch (Exception ignored) {
        }
        try {
            if (resource != null)
                resource.close();
        } catch (Exception ignored) {
        }
    }
}
