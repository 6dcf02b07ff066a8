// Stand-in for Google Play services' location request (short name n6.a_2).
package n6;

public class a_2 {
}
