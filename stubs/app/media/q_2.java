// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM property store (short name q_2).
package app.media;

public class q_2 {
}
