// Stand-in for the Google datatransport library (outside code, shortened in the commit): a transport backend (short name e_2).
package h5;

public interface e_2 {
}
