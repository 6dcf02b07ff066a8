// Stand-in for the Google datatransport library (outside code, shortened in the commit): an event to send (short name h_2).
package g5;

public class h_2 {
}
