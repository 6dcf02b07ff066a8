/*
 * A DRM session contract: it reports state, error, scheme UUID and crypto config, tracks event
 * dispatchers, and answers whether a MIME type needs a secure decoder.
 */
package app.media;

import java.util.UUID;

public interface DrmSession {
    void addEventListener(EventDispatcher eventDispatcher);

    c2.b_2 getCryptoConfig();

    f_2 getError();

    int getState();

    UUID getUuid();

    boolean isOpen();

    void removeEventListener(EventDispatcher eventDispatcher);

    boolean requiresSecureDecoder(String mimeType);
}
