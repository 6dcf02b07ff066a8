// Stand-in for an ML Kit encoder field-tag value (outside code, renamed app.util.IntHolder): a
// field's protobuf tag number.
package app.util;

public final class IntHolder {
    public final int tag;

    public IntHolder(int tag) {
        this.tag = tag;
    }
}
