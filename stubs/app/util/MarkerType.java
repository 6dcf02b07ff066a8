// Stand-in for an ML Kit encoder field-property type (outside code, renamed app.util.MarkerType);
// the encoders name it only as a class literal in their registrations.
package app.util;

public final class MarkerType {
    private MarkerType() {
    }
}
