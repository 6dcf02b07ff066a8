// Stand-in for Gson's serialization context (outside code, short name ga.n_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package ga;

public interface n_2 {
}
