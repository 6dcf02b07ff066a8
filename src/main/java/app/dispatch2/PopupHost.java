package app.dispatch2;

import app.link.LinkTicket;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.Utilities;

/**
 * Answer of the bot username lookup of a link attempt (kind 0). With the bot found before the
 * deadline, the ticket's nonce is sent to it as "/start &lt;nonce&gt;" (what opening its t.me link
 * does) and the link state is polled every 2 s until the deadline; otherwise the waiters fail.
 */
public final class PopupHost implements Utilities.Callback<Long> {
    private static final long POLL_INTERVAL_MS = 2000L;

    public final long deadline;
    public final int accountId;
    public final LinkTicket ticket;
    public final int kind;

    public PopupHost(long deadline, int accountId, LinkTicket ticket, int kind) {
        this.deadline = deadline;
        this.accountId = accountId;
        this.ticket = ticket;
        this.kind = kind;
    }

    @Override
    public void run(Long botId) {
        if (botId == null || botId == 0 || System.currentTimeMillis() >= deadline) {
            LinkManager.notifyWaiters(false);
            return;
        }
        SendMessagesHelper.getInstance(accountId).sendMessage(SendMessagesHelper.SendMessageParams.of(
                "/start " + ticket.nonce, botId, null, null, null, false, null, null, null, true, 0, 0, null, false));
        AndroidUtilities.runOnUIThread(new DelayedCallRunnable(POLL_INTERVAL_MS, deadline, accountId, ticket.nonce, 0), POLL_INTERVAL_MS);
    }
}
