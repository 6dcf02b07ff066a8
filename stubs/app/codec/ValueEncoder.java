// Stand-in for the ML Kit / Firebase encoder's MessageType instance (outside code, renamed
// app.codec.ValueEncoder): the field-property value that carries one tag number.
package app.codec;

import java.lang.annotation.Annotation;

public final class ValueEncoder implements MessageType {
    public final int tag;

    public ValueEncoder(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return MessageType.class;
    }
}
