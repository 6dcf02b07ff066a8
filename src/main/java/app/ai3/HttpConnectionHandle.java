/*
 * Wraps an HttpURLConnection so that try-with-resources disconnects it on exit.
 */
package app.ai3;

import java.io.Closeable;
import java.net.HttpURLConnection;

public final class HttpConnectionHandle implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnectionHandle(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }
}
