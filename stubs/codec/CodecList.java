// Stand-in for the messenger client's CodecList (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package codec;

public interface CodecList {
}
