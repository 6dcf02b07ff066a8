/*
 * A DrmSession that stands for a session that could not be used. It only reports the error it was
 * built with: its state is 1, it is never open, it has no crypto config and needs no secure
 * decoder, its listener methods do nothing, and its UUID is the fixed w1.m_2.b.
 */
package app.media;

import java.util.UUID;

public final class PlaceholderDrmSession implements DrmSession {
    public final f_2 error;

    /**
     * The error is returned as given, so a null error makes getError return null.
     */
    public PlaceholderDrmSession(f_2 error) {
        this.error = error;
    }

    @Override // app.media.DrmSession
    public final void addEventListener(EventDispatcher eventDispatcher) {
    }

    @Override // app.media.DrmSession
    public final f_2 getError() {
        return this.error;
    }

    @Override // app.media.DrmSession
    public final int getState() {
        return 1;
    }

    @Override // app.media.DrmSession
    public final UUID getUuid() {
        return w1.m_2.b;
    }

    @Override // app.media.DrmSession
    public final boolean isOpen() {
        return false;
    }

    @Override // app.media.DrmSession
    public final void removeEventListener(EventDispatcher eventDispatcher) {
    }

    @Override // app.media.DrmSession
    public final boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override // app.media.DrmSession
    public final c2.b_2 getCryptoConfig() {
        return null;
    }
}
