/*
 * Unpacks PayloadParts into typed config, session and state fields; each cast throws
 * ClassCastException when a part has another type.
 */
package app.util;

import app.bundle.PayloadParts;

public final class PayloadHolder {
    public final ItemConfig config;
    public final ItemSession session;
    public final ItemState state;

    public PayloadHolder(PayloadParts parts) {
        this.config = (ItemConfig)parts.config;
        this.session = (ItemSession)parts.session;
        this.state = (ItemState)parts.state;
    }
}
