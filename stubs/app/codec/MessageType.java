// Stand-in for the ML Kit / Firebase encoder field-property annotation (outside code, renamed
// app.codec.MessageType): a field's protobuf tag number.
package app.codec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageType {
    int tag();
}
