// Stand-in for the messenger client's TLObject (outside code): base of every request, response
// and data object of the messenger protocol.
package org.telegram.tgnet;

public class TLObject {
    public int networkType;

    public void readParams(InputSerializedData stream, boolean exception) {
    }

    public void serializeToStream(OutputSerializedData stream) {
    }

    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        return null;
    }

    /** Size of the object's serialized form. */
    public int getObjectSize() {
        SerializedData data = new SerializedData();
        serializeToStream(data);
        return data.toByteArray().length;
    }
}
