// Stand-in for an ML Kit encoder field-tag value (outside code, renamed app.util.KeywordFolder): a
// field's protobuf tag number.
package app.util;

public final class KeywordFolder {
    public final int tag;

    public KeywordFolder(int tag) {
        this.tag = tag;
    }
}
