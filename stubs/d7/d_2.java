// Stand-in for Play services' identity credential service interface (outside code, short name d7.d_2).
package d7;

public interface d_2 {
}
