// Stand-in for the Firebase ComponentFactory (outside code, short name o9.d_2): builds a component
// from the container.
package o9;

public interface d_2 {
    Object C(q_2 container);
}
