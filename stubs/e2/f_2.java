// Stand-in for the media player library (outside code, renamed and shortened in the commit): the analytics collector (short name e2.f_2).
package e2;

public class f_2 {
    public Object e;
}
