// Stand-in for a Google transport library internal (outside code, renamed in the commit): payload
// encodings.
package app.payload;

public enum PayloadEncoding {
    DEFAULT
}
