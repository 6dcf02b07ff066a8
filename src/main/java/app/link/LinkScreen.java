package app.link;

import app.ai3.LuckgramAiError;

/**
 * The device link screen as its request callbacks see it (LinkAccountFragment). The callbacks are
 * merged classes shared with other screens, so they reach the screen through this small type.
 */
public interface LinkScreen {
    /** The answer of POST /v1/link/start: a ticket, or an error. */
    void onLinkStarted(LinkTicket ticket, LuckgramAiError error);

    /** One poll of the pending link request. */
    void pollLinkRequest();
}
