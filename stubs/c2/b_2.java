// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM crypto config (short name b_2).
package c2;

public interface b_2 {
}
