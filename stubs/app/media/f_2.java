// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM session error (short name f_2).
package app.media;

public class f_2 extends Exception {
    public final int errorCode;

    public f_2(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
