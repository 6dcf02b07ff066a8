// Stand-in for an ML Kit logging record (outside code, renamed app.codec.ModelInfo); the commit only
// holds references to it.
package app.codec;

public final class ModelInfo {
}
