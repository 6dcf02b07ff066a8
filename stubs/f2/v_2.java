// Stand-in for the messenger client's message attachment (short name f2.v_2).
package f2;

public class v_2 {
}
