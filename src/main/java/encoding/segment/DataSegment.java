/*
 * Describes one run of a text being encoded: its mode, where it starts in the owner's string, how
 * many chars it covers and which charset entry applies. The text and the charset table live in the
 * owner's payload, a ChannelFragment whose third field is the String and whose fourth is an
 * EncodingTable. Both methods cast them on every call.
 */
package encoding.segment;

import app.qr.ChannelFragment;
import app.qr.ActionDialog;
import charsets.EncodingTable;
import segments.SegmentOwner;

public final class DataSegment
{
    public final SegmentOwner owner;
    public final ActionDialog mode;
    public final int start;
    public final int charsetIndex;
    public final int length;
    
    public DataSegment(final SegmentOwner owner, final ActionDialog mode, final int start, final int charsetIndex, final int length) {
        this.owner = owner;
        this.mode = mode;
        this.start = start;
        this.charsetIndex = charsetIndex;
        this.length = length;
    }
    
    /**
     * In BYTE mode the size is the byte count of chars start to start+length encoded in the chosen
     * charset, which can exceed length; one char that encodes to two bytes gives 2. Every other
     * mode returns length itself.
     */
    public final int byteLength() {
        if (this.mode == ActionDialog.BYTE) {
            final ChannelFragment source = (ChannelFragment)owner.payload;
            return ((String)source.third).substring(this.start, this.length + this.start).getBytes(((EncodingTable)source.fourth).entries[this.charsetIndex].charset()).length;
        }
        return this.length;
    }
    
    @Override
    public final String toString() {
        final ChannelFragment source = (ChannelFragment)owner.payload;
        final StringBuilder sb = new StringBuilder();
        sb.append(this.mode);
        sb.append('(');
        // ECI segments print the charset's display name instead of text. Other modes print the
        // covered text with each char outside space to tilde replaced by a dot, so "a\nb" prints
        // as a.b, and non-ASCII letters also become dots.
        if (this.mode == ActionDialog.ECI) {
            sb.append(((EncodingTable)source.fourth).entries[this.charsetIndex].charset().displayName());
        }
        else {
            final String substring = ((String)source.third).substring(this.start, this.length + this.start);
            final StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < substring.length(); ++i) {
                if (substring.charAt(i) >= ' ' && substring.charAt(i) <= '~') {
                    sb2.append(substring.charAt(i));
                }
                else {
                    sb2.append('.');
                }
            }
            sb.append(sb2.toString());
        }
        sb.append(')');
        return sb.toString();
    }
}
