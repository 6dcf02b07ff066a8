/*
 * Writes three fields of an InferenceEvent into a FieldValueWriter, each under its own static
 * FieldDescriptor. The descriptors are built once, at class initialization. They differ only in
 * name and in the number given to ValueEncoder: 1, 2 and 3.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldDescriptor;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import java.util.HashMap;

public final class InferenceEncoder implements Accepter {
    public static final InferenceEncoder INSTANCE = new InferenceEncoder();
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR;
    public static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;
    public static final FieldDescriptor RECOGNIZER_OPTIONS_DESCRIPTOR;

    static {
        // Each map is copied into a new HashMap before it is wrapped read-only, so no descriptor
        // can be changed through m, m2 or m3.
        HashMap m = StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(1));
        INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR = new FieldDescriptor("inferenceCommonLogEvent", java.util.Collections.unmodifiableMap(new java.util.HashMap(m)));
        HashMap m2 = StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(2));
        IMAGE_INFO_DESCRIPTOR = new FieldDescriptor("imageInfo", java.util.Collections.unmodifiableMap(new java.util.HashMap(m2)));
        HashMap m3 = StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(3));
        RECOGNIZER_OPTIONS_DESCRIPTOR = new FieldDescriptor("recognizerOptions", java.util.Collections.unmodifiableMap(new java.util.HashMap(m3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both casts throw ClassCastException if the caller passes another event or writer type.
        InferenceEvent inferenceEvent = (InferenceEvent) obj;
        FieldValueWriter fieldValueWriter = (FieldValueWriter) obj2;
        // Fields are added in the order of their ValueEncoder numbers: 1, then 2, then 3.
        fieldValueWriter.add(INFERENCE_COMMON_LOG_EVENT_DESCRIPTOR, inferenceEvent.inferenceCommonLogEvent);
        fieldValueWriter.add(IMAGE_INFO_DESCRIPTOR, inferenceEvent.imageInfo);
        fieldValueWriter.add(RECOGNIZER_OPTIONS_DESCRIPTOR, inferenceEvent.recognizerOptions);
    }
}
