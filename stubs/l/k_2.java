// Stand-in for appcompat's menu item click listener (outside code, short name l.k_2): MultiDelegate implements it; its methods are
// declared where the commit calls them.
package l;

public interface k_2 {
}
