// Stand-in for an ML Kit encoder field-property type (outside code, renamed app.proxy2.CitationSpan);
// the encoders name it only as a class literal in their registrations.
package app.proxy2;

public final class CitationSpan {
    private CitationSpan() {
    }
}
