// Stand-in for the media player library (outside code, renamed in the commit): the codec info of a decoder error.
package media.codec;

public class ErrorDetail {
    public String name;
}
