// Stand-in for the messenger client's NativeByteBuffer (outside code): a little-endian byte buffer
// over a plain java.nio.ByteBuffer.
package org.telegram.tgnet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class NativeByteBuffer extends AbstractSerializedData {
    public ByteBuffer buffer;

    public NativeByteBuffer(int size) {
        buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    public NativeByteBuffer(byte[] data) {
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    private void ensure(int more) {
        if (buffer.remaining() < more) {
            // Grows on demand, unlike the real class, whose buffer has a fixed size.
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, buffer.position() + more)).order(ByteOrder.LITTLE_ENDIAN);
            buffer.flip();
            bigger.put(buffer);
            buffer = bigger;
        }
    }

    @Override
    public void writeInt32(int x) {
        ensure(4);
        buffer.putInt(x);
    }

    @Override
    public void writeInt64(long x) {
        ensure(8);
        buffer.putLong(x);
    }

    @Override
    public void writeBool(boolean value) {
        writeInt32(value ? 0x997275b5 : 0xbc799737);
    }

    @Override
    public void writeString(String s) {
        writeByteArray(s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void writeByteArray(byte[] b) {
        // A plain 4-byte length with no padding, unlike the real class's TL byte-string layout.
        writeInt32(b.length);
        ensure(b.length);
        buffer.put(b);
    }

    @Override
    public int readInt32(boolean exception) {
        // Returns 0 on short input, ignoring exception; the real class then throws.
        return buffer.remaining() >= 4 ? buffer.getInt() : 0;
    }

    @Override
    public long readInt64(boolean exception) {
        return buffer.remaining() >= 8 ? buffer.getLong() : 0;
    }

    @Override
    public boolean readBool(boolean exception) {
        return readInt32(exception) == 0x997275b5;
    }

    @Override
    public String readString(boolean exception) {
        return new String(readByteArray(exception), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] readByteArray(boolean exception) {
        int length = readInt32(exception);
        if (length < 0 || length > buffer.remaining()) {
            return new byte[0];
        }
        byte[] b = new byte[length];
        buffer.get(b);
        return b;
    }

    /** The bytes written so far. */
    public byte[] toByteArray() {
        byte[] out = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, out, 0, out.length);
        return out;
    }

    public int limit() {
        return buffer.limit();
    }

    public void reuse() {
    }
}
