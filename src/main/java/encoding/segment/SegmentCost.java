/*
 * One step in a chain of encoding segments that records the total bit cost of the path ending with
 * it. Each SegmentCost links to its predecessor and adds its own header and data bits to the
 * predecessor's bitLength, so chains can be compared by bitLength alone.
 */
package encoding.segment;

import app.qr.ChannelFragment;
import app.qr.ActionDialog;
import app.qr.IntFactory;
import charsets.EncodingTable;

public final class SegmentCost {
    public final ActionDialog mode;
    public final int start;
    public final int charsetIndex;
    public final int length;
    public final SegmentCost previous;
    // Total bit count of the path ending with this segment
    public final int bitLength;

    public SegmentCost(ChannelFragment segmentOwner, ActionDialog mode, int start, int charsetIndex, int length, SegmentCost binaryShellPopup, IntFactory factory) {
        this.mode = mode;
        this.start = start;
        // Only BYTE segments choose a charset. Any other mode copies the predecessor's index, so
        // it never counts as a charset change; with no predecessor the given index is kept.
        this.charsetIndex = mode != ActionDialog.BYTE && binaryShellPopup != null ? binaryShellPopup.charsetIndex : charsetIndex;
        this.length = length;
        this.previous = binaryShellPopup;
        int previousBits = (binaryShellPopup == null ? 0 : binaryShellPopup.bitLength);
        int charsetChanged;
        // A charset change is counted when the first segment is BYTE with a non-zero index, or
        // when the index differs from the predecessor's.
        if (mode == ActionDialog.BYTE && binaryShellPopup == null && this.charsetIndex != 0 || binaryShellPopup != null && this.charsetIndex != binaryShellPopup.charsetIndex) {
            charsetChanged = 1;
        }
        else {
            charsetChanged = 0;
        }
        int headerBits = previousBits;
        // A header of 4 bits plus countBits for the mode is paid at the start, on a mode switch or
        // on a charset change. Continuing the same mode and charset adds no header.
        if (binaryShellPopup == null || mode != binaryShellPopup.mode || charsetChanged != 0) {
            headerBits = previousBits + (mode.countBits(factory) + 4);
        }
        int total;
        switch (mode.ordinal()) {
            // The cases switch on the mode's ordinal. Ordinal 2 adds 6 bits for one char and 11
            // for a longer run, so a run of two that continues a segment with bitLength 20 totals
            // 31.
            case 2: {
                total = headerBits + 6;
                if (length != 1) {
                    total = headerBits + 11;
                    break;
                }
                break;
            }
            case 1: {
                int dataBits = 4;
                // Ordinal 1 adds 4, 7 or 10 bits for runs of one, two, or three or more chars.
                // With no predecessor and length 3, the total is countBits plus 4 plus 10.
                if (length != 1) {
                    if (length == 2) {
                        dataBits = 7;
                    }
                    else {
                        dataBits = 10;
                    }
                }
                total = headerBits + dataBits;
                break;
            }
            case 4: {
                final EncodingTable encodingTable = (EncodingTable)segmentOwner.fourth;
                // The byte cost is 8 bits per encoded byte, so two chars that encode to two bytes
                // add 16. A charset change adds 12 more bits.
                int byteLength = ((String)segmentOwner.third).substring(start, length + start).getBytes(encodingTable.entries[charsetIndex].charset()).length * 8;
                total = byteLength + headerBits;
                if (charsetChanged != 0) {
                    total = byteLength + (headerBits + 12);
                    break;
                }
                break;
            }
            // Other ordinals add no data bits, only the header if one was charged.
            default: {
                total = headerBits;
                break;
            }
            // Ordinal 6 adds a flat 13 bits whatever the length.
            case 6: {
                total = headerBits + 13;
                break;
            }
        }
        this.bitLength = total;
    }
}
