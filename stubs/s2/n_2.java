// Stand-in for the media player library's renderer capabilities listener (outside code, short name
// s2.n_2): m is told the renderer's capabilities changed.
package s2;

public interface n_2 {
    void m();
}
