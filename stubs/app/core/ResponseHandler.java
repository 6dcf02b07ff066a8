// Stand-in for a Google transport library internal (outside code, renamed in the commit): handles a
// response.
package app.core;

public interface ResponseHandler {
    void handle(app.response.HttpResponse response);
}
