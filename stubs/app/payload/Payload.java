// Stand-in for a Google transport library internal (outside code, renamed in the commit): a payload
// (header, bytes, encoding).
package app.payload;

public class Payload {
    public final Object header;
    public final byte[] content;
    public final PayloadEncoding encoding;

    public Payload(Object header, byte[] content, PayloadEncoding encoding) {
        this.header = header;
        this.content = content;
        this.encoding = encoding;
    }

    public static Payload parse(byte[] body) {
        return new Payload(null, body, PayloadEncoding.DEFAULT);
    }
}
