package app.media;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    void closeSession(byte[] bArr);

    c2.b_2 createCryptoConfig(byte[] bArr);

    Map queryKeyStatus(byte[] bArr);

    void provideProvisionResponse(byte[] bArr, byte[] bArr2);

    boolean requiresSecureDecoder(String str, byte[] bArr);

    void restoreKeys(byte[] bArr) throws DeniedByServerException;

    void release();

    /**
     * NotProvisionedException means the device must be provisioned first, through provisionRequest
     * and provideProvisionResponse.
     */
    p_2 getKeyRequest(byte[] bArr, List list, int i, HashMap map) throws NotProvisionedException;

    /**
     * Checked android.media exceptions from key and restore calls are passed to the caller, not
     * handled here.
     */
    byte[] provideKeyResponse(byte[] bArr, byte[] bArr2) throws DeniedByServerException, NotProvisionedException;

    void addKeyStatusListener(byte[] bArr, e2.k_2 keyCallback);

    q_2 getPropertyStore();

    byte[] provisionRequest() throws MediaDrmException;

    void setOnEventListener(a6.j_2 listener);

    int getMaxSessionCount();
}
