package app.field;

import java.io.IOException;

/**
 * Sink for keyed values, and each method returns a writer so calls can chain. Only addLong and
 * addInt declare IOException; add does not.
 */
public interface FieldValueWriter {

    /**
     * Adds a {@link FieldDescriptor field descriptor} and value to the object output.
     *
     * @param fieldDescriptor the original object's key
     * @param value the original object's value
     * @return a simple object output
     */
    FieldValueWriter add(FieldDescriptor fieldDescriptor, Object value);

    /**
     * Adds a long value to the output
     *
     * @param key Object key
     * @param value long value
     * @return the output
     * @throws IOException if there is problem with adding value
     */
    FieldValueWriter addLong(FieldDescriptor key, long value) throws IOException;

    /**
     * Adds an int value to the output
     *
     * @param key Object key
     * @param value int value
     * @return the output
     * @throws IOException if there is problem with adding value
     */
    FieldValueWriter addInt(FieldDescriptor key, int value) throws IOException;
}
