// Stand-in for the ML Kit logging records' builder (outside code, renamed app.codec.Builder): three
// untyped slots that RecognizerConfig and ResultHolder read on construction.
package app.codec;

public final class Builder {
    public Object first;
    public Object second;
    public Object third;

}
