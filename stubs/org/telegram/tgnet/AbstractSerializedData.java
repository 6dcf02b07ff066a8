// Stand-in for the messenger client's AbstractSerializedData (outside code): the reader/writer
// that TL objects serialize through.
package org.telegram.tgnet;

public abstract class AbstractSerializedData implements InputSerializedData, OutputSerializedData {
    public abstract void writeInt32(int x);

    public abstract void writeInt64(long x);

    public abstract void writeBool(boolean value);

    public abstract void writeString(String s);

    public abstract void writeByteArray(byte[] b);

    public abstract int readInt32(boolean exception);

    public abstract long readInt64(boolean exception);

    public abstract boolean readBool(boolean exception);

    public abstract String readString(boolean exception);

    public abstract byte[] readByteArray(boolean exception);
}
