package app.diag;

/**
 * One line of the diagnostic log: a request to the fork's server (feature, route, URL, status,
 * exception, duration, proxy, request id, endpoint, whether the endpoint was switched) or a
 * Telegram error event (feature, code and message). Never message content.
 */
public final class RequestLogEntry {
    public long timestamp;
    public String feature;
    public String route;
    public String url;
    public int status;
    public String exception;
    public int tgCode;
    public String tgMessage;
    /** Negative when not measured. */
    public long durationMs = -1;
    public String proxy;
    public String requestId;
    public String endpoint;
    public boolean switched;
}
