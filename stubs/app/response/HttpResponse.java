// Stand-in for a Google transport library internal (outside code, renamed in the commit): a
// response with a status code and a body.
package app.response;

public class HttpResponse {
    public int code;
    public byte[] body;

    public byte[] body() {
        return body;
    }
}
