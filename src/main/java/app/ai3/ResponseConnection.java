package app.ai3;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * The open connection behind an HTTP response; closing it disconnects.
 */
public final class ResponseConnection implements Closeable {
    public final HttpURLConnection connection;

    public ResponseConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
