package app.link;

/**
 * A started link (POST /v1/link/start): the one-time nonce the bot must receive, the bot link
 * (https://t.me/&lt;bot&gt;?start=...) and when the ticket expires (epoch ms, 0 unknown).
 */
public final class LinkTicket {
    public String nonce = "";
    public String url = "";
    public long expiresAt;
}
