// Stand-in for an ML Kit encoder field-tag value (outside code, renamed app.proxy2.IntFactory): a
// field's protobuf tag number.
package app.proxy2;

public final class IntFactory {
    public final int tag;

    public IntFactory(int tag) {
        this.tag = tag;
    }
}
