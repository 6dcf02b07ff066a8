package app.bitstream;

import java.nio.ByteBuffer;

import app.proxy2.h0_2;

// Parses an AV1 sequence header OBU.
public final class StreamHeader {
    public final int profile;
    public final boolean reducedStillPictureHeader;
    public final boolean decoderModelInfoPresent;
    public final boolean initialDisplayDelayPresent;
    public final boolean frameIdNumbersPresent;
    public final boolean screenContentTools;
    public final boolean orderHintPresent;
    public final int orderHintBits;
    public final boolean frameSizeOverrideAllowed;
    public final byte colorPrimaries;
    public final byte transferCharacteristics;
    public final byte matrixCoefficients;
    public final boolean monochrome;
    public final boolean subsamplingX;
    public final boolean subsamplingY;

    /**
     * Only OBU type 1 is accepted. The reads follow the AV1 sequence header syntax in order, so
     * adding or dropping one read shifts every later field.
     */
    public StreamHeader(ObuUnit nal) {
        h0_2.g(nal.type == 1);
        ByteBuffer roBuffer = nal.payload.asReadOnlyBuffer();
        byte[] bytes = new byte[roBuffer.remaining()];
        roBuffer.get(bytes);
        v3.g bitstream = new v3.g(bytes.length, bytes);
        profile = bitstream.g(3);
        bitstream.n();
        reducedStillPictureHeader = bitstream.f();
        // A reduced header carries only the 5-bit seq_level_idx, with no timing or decoder model
        // info.
        if (reducedStillPictureHeader) {
            bitstream.g(5);
            decoderModelInfoPresent = false;
            initialDisplayDelayPresent = false;
        } else {
            int bufferDelayLength = 0;
            if (bitstream.f()) {
                // timing_info starts with two 32-bit fields, 64 bits together.
                // num_ticks_per_picture is a uvlc: a run of leading zeros, then that many bits.
                bitstream.o(64);
                if (bitstream.f()) {
                    int offset = 0;
                    while (!bitstream.f()) {
                        offset++;
                    }
                    if (offset < 32) {
                        bitstream.o(offset);
                    }
                }
                boolean present = bitstream.f();
                decoderModelInfoPresent = present;
                if (present) {
                    // decoder_model_info takes 5 + 32 + 5 + 5 = 47 bits. The first 5 give the buffer
                    // delay length minus 1.
                    bufferDelayLength = bitstream.g(5) + 1;
                    bitstream.o(42);
                }
            } else {
                decoderModelInfoPresent = false;
            }
            initialDisplayDelayPresent = bitstream.f();
            // operating_points_cnt_minus_1 is 5 bits, so there are 1 to 32 points. Each starts
            // with a 12-bit idc and a 5-bit level, and a level above 7 carries a tier bit.
            int operatingPoints = bitstream.g(5);
            for (int i = 0; i <= operatingPoints; i++) {
                bitstream.o(12);
                if (i == 0) {
                    if (bitstream.g(5) > 7) {
                        bitstream.f();
                    }
                } else if (bitstream.g(5) > 7) {
                    bitstream.n();
                }
                if (decoderModelInfoPresent) {
                    if (bitstream.f()) {
                        bitstream.o(2 * bufferDelayLength + 1);
                    }
                }
                if (initialDisplayDelayPresent) {
                    boolean delayPresent = bitstream.f();
                    if (delayPresent) {
                        if (i == 0) {
                            bitstream.g(4);
                        } else {
                            bitstream.o(4);
                        }
                    }
                }
            }
        }
        int widthBits = bitstream.g(4);
        int heightBits = bitstream.g(4);
        // Maximum width and height take widthBits + 1 and heightBits + 1 bits, so a stored 10
        // means 11 bits.
        bitstream.o(widthBits + 1);
        bitstream.o(heightBits + 1);
        frameIdNumbersPresent = !reducedStillPictureHeader && bitstream.f();
        if (frameIdNumbersPresent) {
            bitstream.o(4);
            bitstream.o(3);
        }
        bitstream.o(3);
        int orderHintBits = 0;
        if (reducedStillPictureHeader) {
            orderHintPresent = true;
            frameSizeOverrideAllowed = true;
        } else {
            bitstream.o(4);
            boolean orderHintEnabled = bitstream.f();
            if (orderHintEnabled) {
                bitstream.o(2);
            }
            if (bitstream.f()) {
                orderHintPresent = true;
            } else {
                orderHintPresent = bitstream.f();
            }
            if (orderHintPresent) {
                if (bitstream.f()) {
                    frameSizeOverrideAllowed = true;
                } else {
                    frameSizeOverrideAllowed = bitstream.f();
                }
            } else {
                frameSizeOverrideAllowed = true;
            }
            if (orderHintEnabled) {
                // order_hint_bits_minus_1 is 3 bits, giving 1 to 8. The value stays 0 when order
                // hints are off or the header is reduced.
                orderHintBits = bitstream.g(3) + 1;
            }
        }
        this.orderHintBits = orderHintBits;
        bitstream.o(3);
        boolean highBitDepth = bitstream.f();
        if (profile == 2 && highBitDepth) {
            screenContentTools = bitstream.f();
        } else {
            screenContentTools = false;
        }
        if (profile != 1) {
            monochrome = bitstream.f();
        } else {
            monochrome = false;
        }
        if (bitstream.f()) {
            colorPrimaries = (byte) bitstream.g(8);
            transferCharacteristics = (byte) bitstream.g(8);
            matrixCoefficients = (byte) bitstream.g(8);
        } else {
            colorPrimaries = 0;
            transferCharacteristics = 0;
            matrixCoefficients = 0;
        }
        if (monochrome) {
            bitstream.n();
            subsamplingX = false;
            subsamplingY = false;
        } else if (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0) {
            subsamplingX = false;
            subsamplingY = false;
        } else {
            bitstream.n();
            // Profile 0 is 4:2:0 and profile 1 is 4:4:4. Profile 2 reads subsampling only when the
            // bit read for its high bit depth was set, and is otherwise 4:2:2.
            if (profile == 0) {
                subsamplingX = true;
                subsamplingY = true;
            } else if (profile == 1) {
                subsamplingX = false;
                subsamplingY = false;
            } else if (screenContentTools) {
                boolean horizontal = bitstream.f();
                subsamplingX = horizontal;
                if (horizontal) {
                    subsamplingY = bitstream.f();
                } else {
                    subsamplingY = false;
                }
            } else {
                subsamplingX = true;
                subsamplingY = false;
            }
            // chroma_sample_position, 2 bits, exists only for 4:2:0.
            if (subsamplingX && subsamplingY) {
                bitstream.g(2);
            }
        }
        bitstream.n();
    }
}
