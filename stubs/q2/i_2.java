// Stand-in for the media player library (outside code, renamed and shortened in the commit): a value holder (short name q2.i_2); a is the held value.
package q2;

public class i_2 {
    public Object a;
}

