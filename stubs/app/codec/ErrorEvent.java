// Stand-in for the ML Kit error logging record (outside code, renamed app.codec.ErrorEvent): the
// field ErrorCodeEncoder writes.
package app.codec;

public final class ErrorEvent {
    public Object errorCode;
}
