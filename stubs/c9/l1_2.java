// Stand-in for a library callback interface (AndroidX/Play services glue) (outside code, short name c9.l1_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package c9;

public interface l1_2 {
}
