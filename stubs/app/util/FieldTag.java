// Stand-in for an ML Kit encoder field-tag value (outside code, renamed app.util.FieldTag): a
// field's protobuf tag number.
package app.util;

public final class FieldTag {
    public final int tag;

    public FieldTag(int tag) {
        this.tag = tag;
    }
}
