package app.bitstream;

/** The AV1 header parsers' "layout not handled" signal (renamed media library code). */
public final class FeedReply extends Exception {
    public FeedReply() {
    }
}
