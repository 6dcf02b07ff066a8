// Stand-in for the media player library (outside code, renamed in the commit)'s media codec helper: its log tag.
package app.codec;

public class Codec {
    public static final String TAG = "MediaCodec";
}
