package app.bitstream;

import java.nio.ByteBuffer;

/** One AV1 OBU (renamed media library code): its type and its payload. */
public final class ObuUnit {
    public final int type;
    public final ByteBuffer payload;

    public ObuUnit(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
