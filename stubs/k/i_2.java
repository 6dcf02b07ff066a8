// Stand-in for appcompat's MenuBuilder.Callback (outside code, short name k.i_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package k;

public interface i_2 {
}
