// Stand-in for the messenger client's InputSerializedData (outside code): the reading side of the
// TL serializer that TLObject.readParams takes.
package org.telegram.tgnet;

public interface InputSerializedData {
    int readInt32(boolean exception);

    long readInt64(boolean exception);

    boolean readBool(boolean exception);

    String readString(boolean exception);

    byte[] readByteArray(boolean exception);
}
