// Stand-in for a Firebase components internal (outside code, short name y9.a_2): a provider of one
// value.
package y9;

public interface a_2 {
    Object get();
}
