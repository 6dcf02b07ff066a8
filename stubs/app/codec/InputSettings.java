// Stand-in for an ML Kit logging record (outside code, renamed app.codec.InputSettings); the commit only
// holds references to it.
package app.codec;

public final class InputSettings {
}
