// Stand-in for the protobuf-lite enum interface (outside code, renamed app.codec.ProtocolEnum).
package app.codec;

public interface ProtocolEnum {
    int getNumber();
}
