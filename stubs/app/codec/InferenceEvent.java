// Stand-in for the ML Kit inference logging record (outside code, renamed app.codec.InferenceEvent):
// the three fields InferenceEncoder writes.
package app.codec;

public final class InferenceEvent {
    public Object inferenceCommonLogEvent;
    public Object imageInfo;
    public Object recognizerOptions;
}
