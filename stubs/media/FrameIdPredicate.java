// Stand-in for the media player library's ID3 frame predicate (renamed library code, outside):
// matches(majorVersion, id0..id3) says whether a frame with that id is decoded.
package media;

public interface FrameIdPredicate {
    boolean matches(int majorVersion, int id0, int id1, int id2, int id3);
}
