// Stand-in for the media player library (outside code, renamed in the commit): a decoder error with its codec info.
package media.codec;

public class BaseRendererException extends Exception {
    public final ErrorDetail codecInfo;

    public BaseRendererException(Throwable cause, ErrorDetail codecInfo) {
        super(cause);
        this.codecInfo = codecInfo;
    }
}
