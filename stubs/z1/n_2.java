// Stand-in for the media player library (outside code, renamed and shortened in the commit): a listener event (short name z1.n_2).
package z1;

public interface n_2 {
    void invoke(Object listener);
}
