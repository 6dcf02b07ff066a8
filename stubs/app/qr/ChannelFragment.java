// Stand-in for ZXing's minimal QR encoder state (outside code; the commit names it
// app.player.ChannelFragment, a name the fork also uses for an unrelated class): the text to encode
// (third) and its charset table (fourth).
package app.qr;

public final class ChannelFragment {
    public final Object third;
    public final Object fourth;

    public ChannelFragment(String text, charsets.EncodingTable encoders) {
        this.third = text;
        this.fourth = encoders;
    }
}
