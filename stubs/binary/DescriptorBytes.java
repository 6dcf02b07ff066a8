// Stand-in for the MP4 descriptor parser library (outside code, renamed in the commit)'s byte reader helpers.
package binary;

public class DescriptorBytes {
    public static int parseUInt8(byte b) {
        return b & 0xFF;
    }
}
