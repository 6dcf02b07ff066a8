// Stand-in for the credentials library's credential response (short name u0.c_2).
package u0;

public class c_2 {
}
