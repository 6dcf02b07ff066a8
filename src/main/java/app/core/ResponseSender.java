/*
 * Turns each HttpResponse into a Payload and sends it through a ResultClient that a provider set
 * up in the constructor supplies on demand. ClientFactory is initialised with the context before
 * its settings are built, and each provider wraps a ClientModule over those settings.
 */
package app.core;

import android.content.Context;

import app.client.ClientFactory;
import app.client.ClientSettings;
import app.client.ResultClient;
import app.lazy.LazyProvider;
import app.payload.FormatTypeId;
import app.payload.Payload;
import app.payload.PayloadEncoding;
import app.protocol.ProtocolFormats;
import app.proxy2.ClientModule;
import app.response.HttpResponse;

public final class ResponseSender implements ResponseHandler {
    public final RequestSink callback;
    public final LazyProvider clientProvider;

    public ResponseSender(Context context, RequestSink requestCallback) {
        this.callback = requestCallback;
        ProtocolFormats formats = ProtocolFormats.DEFAULT;
        ClientFactory.init(context);
        ClientSettings settings = ClientFactory.instance().build(formats);
        if (ProtocolFormats.supported.contains(new FormatTypeId("json"))) {
            new LazyProvider(new ClientModule(settings, 4));
        }
        this.clientProvider = new LazyProvider(new ClientModule(settings, 5));
    }

    @Override
    public final void handle(HttpResponse httpResponse) {
        // getClass() throws NullPointerException when no callback was supplied, and it does so
        // before any client work begins.
        this.callback.getClass();
        ResultClient client = (ResultClient) clientProvider.get();
        Payload payload;

        // A non-zero code wraps the raw body bytes with the default encoding, while a zero code
        // parses the body instead.
        if (httpResponse.code != 0) {
            byte[] content = httpResponse.body();
            payload = new Payload(null, content, PayloadEncoding.DEFAULT);
        } else {
            payload = Payload.parse(httpResponse.body());
        }
        client.send(payload);
    }
}
