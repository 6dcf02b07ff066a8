// Stand-in for the messenger client's TLObject (outside code): base of every request, response
// and data object of the messenger protocol.
package org.telegram.tgnet;

public class TLObject {
    public void readParams(InputSerializedData stream, boolean exception) {
    }

    public void serializeToStream(OutputSerializedData stream) {
    }

    /** Size of the object's serialized form. */
    public int getObjectSize() {
        SerializedData data = new SerializedData();
        serializeToStream(data);
        return data.toByteArray().length;
    }
}
