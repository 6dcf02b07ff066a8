package app.ai4;

/** An interactive text region (start inclusive, end exclusive) with an optional label. */
public final class TextSpan {
    public final int kind;
    public final int start;
    public final int end;
    public final String label;

    /**
     * Note the argument order: label comes before end. Example: kind 1, start 3, label "x", end 7
     * prints "1[3,7)x".
     */
    public TextSpan(int type, int start, String label, int end) {
        this.kind = type;
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @Override
    public String toString() {
        return kind + "[" + start + "," + end + ")" + (label == null ? "" : label);
    }
}
