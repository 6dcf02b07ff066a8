// Stand-in for a library helper (outside code, renamed and shortened in the commit, short name u):
// created with an int kind; the media DRM interfaces hold one as a shared constant.
package q7;

public class u {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }
}
