// Stand-in for the media player library (outside code, renamed and shortened in the commit): a player id (short name k_2).
package e2;

public class k_2 {
}
