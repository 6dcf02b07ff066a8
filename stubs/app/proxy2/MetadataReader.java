// Stand-in for AndroidX core/emoji2 font loading (outside code, renamed in the commit): only the
// members app.folders.RunnableDispatcher calls.

package app.proxy2;

import java.nio.ByteBuffer;

public class MetadataReader {
    /** Reads the emoji metadata table; here the table is kept as a read-only view of the font bytes. */
    public static ByteBuffer read(ByteBuffer buffer) {
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        return copy.asReadOnlyBuffer();
    }
}
