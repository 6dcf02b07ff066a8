// Stand-in for Google's data transport runtime (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package telemetry.runtime;

import android.content.Context;

/**
 * Keeps one instance from the first initialize call, and getInstance throws before that call as
 * the library does, but these transports only hold their arguments and send nothing.
 */
public class TelemetryRuntime {
    private static TelemetryRuntime instance;
    public final Context context;

    private TelemetryRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new TelemetryRuntime(context.getApplicationContext());
        }
    }

    public static synchronized TelemetryRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory newFactory(telemetry.destination.Destination destination) {
        return new Factory(destination);
    }

    public static class Factory {
        public final telemetry.destination.Destination destination;

        public Factory(telemetry.destination.Destination destination) {
            this.destination = destination;
        }

        public Transport getTransport(String name, telemetry.encoding.Encoding encoding, Object transformer) {
            return new Transport(name, encoding, transformer);
        }
    }

    public static class Transport {
        public final String name;
        public final telemetry.encoding.Encoding encoding;
        public final Object transformer;

        public Transport(String name, telemetry.encoding.Encoding encoding, Object transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }
    }
}
