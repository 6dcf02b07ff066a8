// Stand-in for ML Kit's logging error codes (library, renamed into app.proxy2).
package app.proxy2;

public enum ErrorCode {
    NO_ERROR,
    UNKNOWN_ERROR
}
