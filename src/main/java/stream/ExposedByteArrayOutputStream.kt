package stream

import java.io.ByteArrayOutputStream

/**
 * A byte array output stream exposing its inner buffer
 */
class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    /**
     * Returns the live backing array, not a copy; only the first size() bytes are written.
     */
    fun getBuf(): ByteArray {
        return buf
    }
}
