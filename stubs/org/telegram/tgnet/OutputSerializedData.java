// Stand-in for the messenger client's OutputSerializedData (outside code): the writing side of the
// TL serializer that TLObject.serializeToStream takes.
package org.telegram.tgnet;

public interface OutputSerializedData {
    void writeInt32(int x);

    void writeInt64(long x);

    void writeBool(boolean value);

    void writeString(String s);

    void writeByteArray(byte[] b);
}
