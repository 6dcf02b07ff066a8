/*
 * Callback contract: an implementation sends the request and reports back through onResult.
 */
package app.ai3;

import org.telegram.messenger.Utilities;

public interface AiRequestSender {
    void send(LuckgramFeaturesFragment req, Utilities.Callback onResult);
}
