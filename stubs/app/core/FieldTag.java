// Stand-in for an encoder library's field tag (outside code, renamed app.core.FieldTag in the
// commit): the base of a registry chain, holding its tag number.
package app.core;

public class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
