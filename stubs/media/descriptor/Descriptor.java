// Stand-in for the MP4 descriptor parser library (outside code, renamed in the commit): base of the ES descriptors; type is the tag, sizeOfInstance the payload size.
package media.descriptor;

import java.nio.ByteBuffer;

public abstract class Descriptor {
    public int type;
    public int sizeOfInstance;

    public abstract void parse(ByteBuffer buffer);
}
