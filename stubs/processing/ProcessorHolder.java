// Stand-in for the media/ML library class ProcessorHolder (ML Kit pipeline config holder) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package processing;

public class ProcessorHolder {
    private static final ProcessorHolder instance = new ProcessorHolder();

    /** The encoded (empty) pipeline result. */
    public byte[] encoded = new byte[0];

    public static ProcessorHolder getInstance() {
        return instance;
    }

    public byte[] toByteArray() {
        return encoded.clone();
    }
}
