package app.api;

/** A response of the in-app mock back end: HTTP status code and JSON body. */
public final class ApiResponse {

    public final int statusCode;
    public final Object body;

    public ApiResponse(int statusCode, Object body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
