/*
 * Mutable holder for an outgoing request's method, URL, content type and body bytes.
 */
package app.ai3;

public final class HttpRequestData {
    public String method;
    public String url;
    public String contentType;
    public byte[] body;
}
