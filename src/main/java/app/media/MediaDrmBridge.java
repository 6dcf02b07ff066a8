/*
 * Wraps DRM operations on sessions named by byte-array ids: opening key and provisioning
 * exchanges, querying and restoring keys, building crypto configs, and reporting events, key
 * status and limits.
 */
package app.media;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    void closeSession(byte[] sessionId);

    c2.b_2 createCryptoConfig(byte[] sessionId);

    Map queryKeyStatus(byte[] sessionId);

    void provideProvisionResponse(byte[] bArr, byte[] bArr2);

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    void restoreKeys(byte[] bArr) throws DeniedByServerException;

    void release();

    /**
     * May throw NotProvisionedException when the device must first be provisioned through
     * provisionRequest and provideProvisionResponse before the request can be built.
     */
    p_2 getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters) throws NotProvisionedException;

    /**
     * The byte array returned is the result of applying the server's key response to the given
     * scope.
     */
    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    void addKeyStatusListener(byte[] bArr, e2.k_2 keyCallback);

    q_2 getPropertyStore();

    byte[] provisionRequest() throws MediaDrmException;

    void setOnEventListener(a6.j_2 listener);

    int getMaxSessionCount();
}
