// Stand-in for the media player library (outside code, renamed and shortened in the commit): the owner of a MediaDrm event hook (short name u).
package app.media;

public class u {
    public Object u() { return null; }
}
