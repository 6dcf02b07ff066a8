package media.descriptor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

/**
 * Preserving not supported tags
 */
public final class UnknownDescriptor extends Descriptor {

    /**
     * Unprocessed raw data, for not supported tags
     */
    public ByteBuffer data;

    private static final Logger logger = Logger.getLogger(UnknownDescriptor.class.getName());

    /**
     * Keeps the next sizeOfInstance bytes as a view sharing the source's content. The source
     * position is not advanced, and a size beyond the remaining bytes throws
     * IllegalArgumentException.
     */
    @Override
    public void parse(ByteBuffer buffer) {
        // The slice's position will be zero and its capacity and limit
        // will be the number of elements remaining in this buffer.
        data = (ByteBuffer) ((Buffer) buffer.slice()).limit(sizeOfInstance);
    }

    @Override
    public String toString() {
        return "UnknownDescriptor{" +
                "tag=" + type +
                ", sizeOfInstance=" + sizeOfInstance +
                ", data=" + data +
                '}';
    }
}
