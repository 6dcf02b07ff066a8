// Stand-in for the messenger client's SerializedData (outside code): a growable little-endian
// byte buffer that TL objects serialize into (and read back from).
package org.telegram.tgnet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class SerializedData extends AbstractSerializedData {
    private final ByteArrayOutputStream out;
    private ByteBuffer in;

    public SerializedData() {
        out = new ByteArrayOutputStream();
    }

    public SerializedData(int size) {
        out = new ByteArrayOutputStream(Math.max(16, size));
    }

    public SerializedData(byte[] data) {
        out = new ByteArrayOutputStream();
        in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Reads the whole stream, then reads back from its bytes. */
    public SerializedData(java.io.InputStream stream) throws java.io.IOException {
        this(stream.readAllBytes());
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    @Override
    public void writeInt32(int x) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(x).array(), 0, 4);
    }

    @Override
    public void writeInt64(long x) {
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(x).array(), 0, 8);
    }

    @Override
    public void writeBool(boolean value) {
        // Writes 1 or 0, unlike the real class, which writes the TL boolTrue or boolFalse
        // constructor.
        writeInt32(value ? 1 : 0);
    }

    @Override
    public void writeString(String s) {
        writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void writeByteArray(byte[] b) {
        // A plain 4-byte length with no padding, unlike the real class's TL byte-string layout.
        writeInt32(b.length);
        out.write(b, 0, b.length);
    }

    @Override
    public int readInt32(boolean exception) {
        return in.getInt();
    }

    @Override
    public long readInt64(boolean exception) {
        return in.getLong();
    }

    @Override
    public boolean readBool(boolean exception) {
        return in.getInt() != 0;
    }

    @Override
    public String readString(boolean exception) {
        return new String(readByteArray(exception), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] readByteArray(boolean exception) {
        byte[] b = new byte[in.getInt()];
        in.get(b);
        return b;
    }
}
