package app.xray;

/**
 * One route of the core config: the loopback port of an inbound and the outbound JSON its
 * traffic leaves through.
 */
public final class OutboundNode {
    public final int port;
    public final String outboundJson;

    public OutboundNode(int port, String outboundJson) {
        this.port = port;
        this.outboundJson = outboundJson;
    }
}
