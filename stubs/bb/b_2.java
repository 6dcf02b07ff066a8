// Stand-in for an ML Kit internal class used only as a map key (outside code, short name bb.b_2).
package bb;

public class b_2 {
}
