/*
 * Reads a descriptor whose whole body is one byte, kept in predefined. Equality, hash code and the
 * text form all depend only on that value.
 */
package media.descriptor;

import java.nio.ByteBuffer;

import binary.DescriptorBytes;

/**
 * SL Config descriptor.
 */
public final class SlConfigDescriptor extends Descriptor {

    /**
     * predefined
     */
    public int predefined;

    @Override
    public void parse(ByteBuffer buffer) {
        // Consumes exactly one byte from the buffer's current position, leaving the rest for the
        // caller.
        predefined = DescriptorBytes.parseUInt8(buffer.get());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SlConfigDescriptor that = (SlConfigDescriptor) o;
        return predefined == that.predefined;
    }

    @Override
    public int hashCode() {
        // Uses the value itself as the hash, consistent with equals comparing only predefined.
        return predefined;
    }

    @Override
    public String toString() {
        return "SLConfigDescriptor{" +
            "predefined=" + predefined +
            '}';
    }
}
