// Stand-in for the messenger client's TL vector (outside code): a response holding a list of
// objects; TLDeserializer reads one element of it.
package org.telegram.tgnet;

import java.util.ArrayList;

public class Vector extends TLObject {
    public final ArrayList<Object> objects = new ArrayList<>();

    public interface TLDeserializer {
        TLObject deserialize(InputSerializedData stream, int constructor, boolean exception);
    }
}
