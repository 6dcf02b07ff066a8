// Stand-in for appcompat's MenuBuilder (outside code, short name k.k_2): the menu the action-bar
// menu callbacks are given.
package k;

public class k_2 {
}
