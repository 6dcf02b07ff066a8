// Stand-in for a library callback interface (outside code, short name ia.n_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package ia;

public interface n_2 {
}
