/*
 * Handles the server's reply to a link-start request. An "already_linked" error records the link
 * and releases waiters with success; any other error releases them with failure. A successful
 * reply is parsed into a ticket whose t.me URL must yield a valid username and whose nonce must be
 * non-empty. The username is then resolved, and PopupHost continues with the ticket and a deadline
 * capped at 90 seconds from now.
 */
package app.dispatch2;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.link.LinkTicket;

import org.json.JSONObject;
import org.telegram.messenger.MessagesController;

public final class LinkCallback implements AiResultCallback {
    public final int accountId;

    public LinkCallback(int accountId) {
        this.accountId = accountId;
    }

    @Override
    public final void onError2(LuckgramAiError error) {
        if ("already_linked".equals(error.code)) {
            LinkManager.linked = Boolean.TRUE;
            LinkManager.notifyWaiters(true);
        } else {
            LinkManager.notifyWaiters(false);
        }
    }

    @Override
    public final void onResult(Object value) {
        LinkTicket ticket = ProtocolParser.parseLinkTicket((JSONObject) value);
        String url = ticket.url;
        String username = null;
        if (url != null) {
            // Take the username that follows "t.me/" up to any query, path or fragment.
            String trimmed = url.trim();
            int host = trimmed.indexOf("t.me/");
            if (host >= 0) {
                String rest = trimmed.substring(host + 5);
                int cut = rest.length();
                for (int i = 0; i < rest.length(); i++) {
                    char c = rest.charAt(i);
                    if (c == '?' || c == '/' || c == '#') {
                        cut = i;
                        break;
                    }
                }
                username = rest.substring(0, cut);
                // A name shorter than 4 or longer than 32 characters, or one with other
                // characters, is dropped and the waiters get failure.
                if (username.isEmpty() || !username.matches("[A-Za-z0-9_]{4,32}")) {
                    username = null;
                }
            }
        }
        if (username == null || ticket.nonce.isEmpty()) {
            LinkManager.notifyWaiters(false);
            return;
        }
        // expiresAt is compared with wall-clock milliseconds; zero or negative means the ticket
        // sets no limit, so the 90-second cap decides.
        long deadline = Math.min(ticket.expiresAt > 0 ? ticket.expiresAt : Long.MAX_VALUE,
                System.currentTimeMillis() + 90_000L);
        int account = accountId;
        MessagesController.getInstance(account).getUserNameResolver()
                .resolve(username, new PopupHost(
                        deadline, account, ticket, 0));
    }
}
